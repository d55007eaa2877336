/*
 * Builds the badge result for one space code and one caller once an advertisement space query
 * succeeds. onSuccess does not read the body it is given: it refreshes the BadgeAdManager cache
 * and reads the cached space for spaceCode. It then appends one locally built ad for each matching
 * request in the service's mLocalBadgeRequests and drops ads outside the caller's widget
 * whitelist. Next it runs checkValidSpaceInfo, keeps one ad per widgetId, and passes a BadgeInfo
 * map keyed by widgetId to the callback. onFail only logs, so the caller gets no update on
 * failure.
 */
package com.alipay.mobile.badgesdk.impl;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.badgesdk.util.BadgeAdManager;
import com.alipay.mobile.badgesdk.util.BadgeLogger;
import com.alipay.mobile.badgesdk.api.callback.IBadgeSpaceInfoCallback;
import com.alipay.mobile.badgesdk.api.model.BadgeInfo;
import com.alipay.mobile.badgesdk.api.model.BadgeRequest;
import com.alipay.mobile.badgesdk.api.model.BadgeSpaceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 广告查询回调，处理所有的本地服务角标请求
 */
final class SpaceInfoQueryCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
	/**
	 * 运营位
	 */
	final String spaceCode;
	/**
	 * 调用方回调
	 */
	final IBadgeSpaceInfoCallback callback;
	/**
	 * Shared service whose mLocalBadgeRequests map is read twice: once to add local ads and again
	 * to attach each local ad's request to its BadgeInfo.
	 */
	final BadgeSDKServiceImpl service;

	SpaceInfoQueryCallback(BadgeSDKServiceImpl badgeSDKServiceImpl, String spaceCode,
			IBadgeSpaceInfoCallback callback) {
		this.service = badgeSDKServiceImpl;
		this.spaceCode = spaceCode;
		this.callback = callback;
	}

	@Override
	public final void onFail() {
		BadgeLogger.warn("queryBadgeInfo: onFail");
	}

	@Override
	public final void onSuccess(SpaceInfo body) {
		boolean isValid;
		// The cache is refreshed before the read so the lookup sees the latest data; if the cache
		// has no entry for this space, the callback is never called.
		BadgeAdManager.getInstance().refreshCache(); // 刷新缓存
		SpaceInfo spaceInfo = BadgeAdManager.getInstance().getCacheSpaceInfoBySpaceCodeNoCountLimit(spaceCode);
		if (spaceInfo == null) {
			BadgeLogger.warn("queryBadgeInfo:spaceInfo is null");
			return;
		}

		// 先处理本地服务角标
		for (Map.Entry<Long, BadgeRequest> entry : service.mLocalBadgeRequests.entrySet()) {
			BadgeRequest badgeRequest = entry.getValue();
			if (badgeRequest == null) {
				continue;
			}

			if (!spaceCode.equals(badgeRequest.spaceCode)) {
				continue;
			}

			SpaceObjectInfo localAd = service.createLocalBadgeAd(badgeRequest);
			// A space with no ads gets a new list, so local badges can still be delivered on their
			// own.
			if (spaceInfo.spaceObjectList == null) {
				spaceInfo.spaceObjectList = new ArrayList<SpaceObjectInfo>();
			}

			spaceInfo.spaceObjectList.add(localAd);
		}

		SpaceObjectInfo adInfo;
		// 根据调用方指定的白名单来过滤广告
		List<String> validWidgetIdList = callback.getValidWidgetIdList();
		// A null or empty whitelist turns filtering off. With ["101","102"], an ad whose widgetId
		// is "103" is removed. Matching is exact string equality, so " 102" would not match "102".
		if (validWidgetIdList != null && !validWidgetIdList.isEmpty() && spaceInfo.spaceObjectList != null) {
			Iterator<SpaceObjectInfo> iterator = spaceInfo.spaceObjectList.iterator();
			while (iterator.hasNext()) {
				adInfo = iterator.next();

				isValid = false;
				for (String validWidgetId : validWidgetIdList) {
					if ((validWidgetId != null) && validWidgetId.equals(adInfo.widgetId)) {
						isValid = true;
						break;
					}
				}
				if (!isValid) { // 不为白名单中的服务提供的角标，必须过滤
					BadgeLogger.info(new StringBuilder("queryBadgeInfo: remove blackList ad ").append(adInfo.objectId)
							.toString());
					iterator.remove();
				}
			}
		}

		List<SpaceInfo> spaceList = new ArrayList<SpaceInfo>();
		spaceList.add(spaceInfo);
		// get(0) expects checkValidSpaceInfo to return a list that still holds at least one space.
		spaceList = BadgeAdManager.getInstance().checkValidSpaceInfo(spaceList);

		SpaceInfo adSpaceInfo = spaceList.get(0); // 校验后的运营位
		Map<String, SpaceObjectInfo> adMap = new HashMap<String, SpaceObjectInfo>();
		if (adSpaceInfo.spaceObjectList != null) {
			for (SpaceObjectInfo ad : adSpaceInfo.spaceObjectList) {
				// For a repeated widgetId, the first ad in list order wins; ads with an empty
				// widgetId are dropped here.
				if (!TextUtils.isEmpty(ad.widgetId) && !adMap.containsKey(ad.widgetId)) { // widgetId相同的，只保留1个
					adMap.put(ad.widgetId, ad);
				}
			}
		}

		Map<String, BadgeInfo> badgeInfos = new HashMap<String, BadgeInfo>();
		for (Map.Entry<String, SpaceObjectInfo> entry : adMap.entrySet()) {
			try {
				adInfo = entry.getValue();
				BadgeInfo info = new BadgeInfo();
				info.objectId = adInfo.objectId;
				info.spaceCode = adSpaceInfo.spaceCode;
				info.content = adInfo.content;
				info.extInfo = adInfo.bizExtInfo;
				info.gmtStart = adInfo.gmtStart;
				info.priority = adInfo.priority;
				// A non-numeric widgetId throws. The catch below logs it and skips only that ad.
				info.widgetId = Long.parseLong(adInfo.widgetId);
				// 处理本地创建的广告
				if (new StringBuilder("-801").append(info.widgetId).toString()
						.equals(info.objectId)) {
					info.request = service.mLocalBadgeRequests.get(info.widgetId);
				}
				// The key is the parsed number written back as text, so a widgetId of "007" ends
				// up under "7".
				badgeInfos.put(String.valueOf(info.widgetId), info);
			} catch (Exception e) {
				BadgeLogger.error("queryBadgeInfo", e);
			}
		}

		BadgeSpaceInfo result = new BadgeSpaceInfo();
		result.spaceCode = adSpaceInfo.spaceCode;
		result.extInfo = adSpaceInfo.extInfo;
		result.badgeInfos = badgeInfos;

		BadgeLogger.info(new StringBuilder("queryBadgeInfo result:").append(result).toString());
		callback.onBadgeSpaceInfoUpdate(result);
	}

}
