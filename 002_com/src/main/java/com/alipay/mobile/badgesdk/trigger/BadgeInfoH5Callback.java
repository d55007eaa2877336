/*
 * Carries an H5 page's badge query into the badge service and sends the answer back over the same
 * bridge call. It supplies the space code and an optional widget whitelist. On each update it
 * clears every BadgeInfo's request, converts the result to JSON with fastjson, and sends it with
 * the bridge callback kept. Local badge dismiss clicks are ignored here.
 */
package com.alipay.mobile.badgesdk.trigger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.badgesdk.util.BadgeLogger;
import com.alipay.mobile.badgesdk.api.callback.IBadgeSpaceInfoCallback;
import com.alipay.mobile.badgesdk.api.model.BadgeInfo;
import com.alipay.mobile.badgesdk.api.model.BadgeRequest;
import com.alipay.mobile.badgesdk.api.model.BadgeSpaceInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.List;
import java.util.Map;

/**
 * H5角标查询回调
 */
final class BadgeInfoH5Callback implements IBadgeSpaceInfoCallback {

	final BadgeSDKH5Plugin plugin;
	/**
	 * 运营位
	 */
	final String spaceCode;
	final H5BridgeContext bridgeContext;
	/**
	 * 此次角标查询者希望展示的(即使查到多个，也只展示这部分)
	 */
	final List<String> validWidgetIdList;

	BadgeInfoH5Callback(BadgeSDKH5Plugin plugin, String spaceCode, H5BridgeContext context,
			List<String> validWidgetIdList) {
		this.plugin = plugin;
		this.spaceCode = spaceCode;
		this.bridgeContext = context;
		this.validWidgetIdList = validWidgetIdList;
	}

	@Override
	public final String getSpaceCode() {
		return spaceCode;
	}

	@Override
	public final void onBadgeSpaceInfoUpdate(BadgeSpaceInfo spaceInfo) {
		try {
			// The request is cleared so the internal BadgeRequest is not serialised into the
			// page's JSON; a null map value throws and is caught below.
			if (spaceInfo != null && spaceInfo.badgeInfos != null) { // 角标上抛给H5前，清除request
				for (Map.Entry<String, BadgeInfo> entry : spaceInfo.badgeInfos.entrySet()) {
					BadgeInfo badgeInfo = entry.getValue();
					badgeInfo.request = null;
				}
			}

			BadgeLogger.info(new StringBuilder("h5 queryBadgeInfo onBadgeSpaceInfoUpdate:").append(spaceInfo).toString());
			bridgeContext.sendBridgeResultWithCallbackKept((JSONObject) JSON.toJSON(spaceInfo));
		} catch (Exception e) {
			BadgeLogger.error(e);
		}
	}

	@Override
	public final List<String> getValidWidgetIdList() {
		return validWidgetIdList;
	}

	@Override
	public final void localBadgeClickedToDismiss(BadgeRequest badgeRequest) {

	}

}
