/*
 * Bridge callback for ad feedback that, once the service finishes, answers the H5 caller with a
 * JSON object whose single success field carries the reported outcome.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class FeedbackBridgeCallbackAlt implements AdvertisementService.IAdFeedbackCallBack {
    final H5BridgeContext bridgeContext;
    final AdH5Plugin plugin;

    FeedbackBridgeCallbackAlt(AdH5Plugin plugin, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void onFinished(boolean success) {
        // Example: onFinished(true) sends {"success":true} through sendBridgeResult.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("success", success);
        bridgeContext.sendBridgeResult(jsonObject);
    }
}
