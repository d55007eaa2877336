/*
 * Returns a batch space lookup to the page as one JSON object keyed by space code, or null on
 * failure. When immediately is set, it sends through sendBridgeResultWithCallbackKept instead of
 * sendBridgeResult.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.List;

final class SpaceInfosCallback implements IAdGetSpaceInfoCallBack {
	final AdH5Plugin plugin;
	final boolean immediately;
	final H5BridgeContext context;
	@Override
	public void onSuccess(List<SpaceInfo> result) {
		// Null entries are skipped and a repeated code keeps the last SpaceInfo; for example,
		// results for A, null and A again give one key A holding the second A. A null list sends
		// an empty object.
		JSONObject json = new JSONObject();
        if (result != null) {
            for (SpaceInfo spaceInfo : result) {
                if (spaceInfo != null) {
                    json.put(spaceInfo.spaceCode, spaceInfo);
                }
            }
        }
        if(!immediately)
        context.sendBridgeResult(json);
        else{
			context.sendBridgeResultWithCallbackKept(json);
		}
	}
	@Override
	public void onFail(List<String> result) {
		// The list of failed codes is not forwarded; the page receives null.
		if(!immediately)
		context.sendBridgeResult(null);
        else{
			context.sendBridgeResultWithCallbackKept(null);
		}
	}
	SpaceInfosCallback(AdH5Plugin plugin, boolean immediately, H5BridgeContext context) {
		this.plugin = plugin;
		this.immediately = immediately;
		this.context = context;
	}
}
