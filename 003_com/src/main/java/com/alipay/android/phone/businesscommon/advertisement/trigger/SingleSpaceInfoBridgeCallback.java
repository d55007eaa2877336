/*
 * Returns the result of a single-space lookup to an H5 page: success sends the SpaceInfo converted
 * to a fastjson JSONObject, failure sends null. callbackKept, fixed at construction, picks
 * sendBridgeResultWithCallbackKept over sendBridgeResult in both cases.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class SingleSpaceInfoBridgeCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final boolean callbackKept;
    final H5BridgeContext bridgeContext;
    final AdH5Plugin plugin;

    SingleSpaceInfoBridgeCallback(AdH5Plugin plugin, boolean callbackKept, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.callbackKept = callbackKept;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void onFail() {
        if (!callbackKept) {
            bridgeContext.sendBridgeResult(null);
        } else {
            bridgeContext.sendBridgeResultWithCallbackKept(null);
        }
    }

    @Override
    public final void onSuccess(SpaceInfo spaceInfo) {
        if (!callbackKept) {
            // JSON.toJSON maps the SpaceInfo fields into a JSON structure, and the cast expects it
            // to come back as an object rather than an array or primitive.
            bridgeContext.sendBridgeResult((JSONObject) JSON.toJSON(spaceInfo));
        } else {
            bridgeContext.sendBridgeResultWithCallbackKept((JSONObject) JSON.toJSON(spaceInfo));
        }
    }
}
