/*
 * Returns the result of a multi-space lookup to an H5 page as one JSON object keyed by space code,
 * or null on failure. callbackKept decides whether the bridge result is sent with the callback
 * kept.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.List;

final class SpaceInfoListBridgeCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {
    final boolean callbackKept;
    final H5BridgeContext bridgeContext;
    final AdH5Plugin plugin;

    SpaceInfoListBridgeCallback(AdH5Plugin plugin, boolean callbackKept, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.callbackKept = callbackKept;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void onFail(List<String> list) {
        if (!callbackKept) {
            bridgeContext.sendBridgeResult(null);
        } else {
            bridgeContext.sendBridgeResultWithCallbackKept(null);
        }
    }

    @Override
    public final void onSuccess(List<SpaceInfo> list) {
        JSONObject jsonObject = new JSONObject();
        // A null list yields an empty object, and null entries are skipped. Example: entries with
        // codes a, b, a give keys a and b, with the later a replacing the first.
        if (list != null) {
            for (SpaceInfo spaceInfo : list) {
                if (spaceInfo != null) {
                    jsonObject.put(spaceInfo.spaceCode, spaceInfo);
                }
            }
        }
        if (!callbackKept) {
            bridgeContext.sendBridgeResult(jsonObject);
        } else {
            bridgeContext.sendBridgeResultWithCallbackKept(jsonObject);
        }
    }
}
