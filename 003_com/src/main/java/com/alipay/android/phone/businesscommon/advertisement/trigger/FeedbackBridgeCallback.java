/*
 * Bridge callback for ad feedback: when the service reports completion, it sends a JSON object
 * holding only a boolean success field back through the H5 bridge context.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class FeedbackBridgeCallback implements AdvertisementService.IAdFeedbackCallBack {
    final H5BridgeContext bridgeContext;
    final AdH5Plugin plugin;

    FeedbackBridgeCallback(AdH5Plugin plugin, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void onFinished(boolean success) {
        // Example: onFinished(false) sends {"success":false}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("success", success);
        bridgeContext.sendBridgeResult(jsonObject);
    }
}
