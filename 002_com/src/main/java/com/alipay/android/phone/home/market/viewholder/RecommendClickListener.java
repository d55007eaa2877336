/*
 * Handles a tap on one recommend item by first opening the item and then reporting the click. An
 * item with an action URL is opened through the scheme service, after LauncherAppUtils appends the
 * sub app id and the ad corner text. An item without one is installed or launched through the
 * holder's LauncherAppUtils. Afterwards, click feedback goes to the advertisement service for the
 * recommend space and, when an ad corner exists, for the icon space, and SPM click logs are
 * written. The item, service and position are captured when getView binds the row.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.market.recommend.RecommendInfo;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

final class RecommendClickListener implements View.OnClickListener {
    final RecommendViewHolder.HorizontalListAdapter adapter;
    final RecommendInfo                             info;
    final AdvertisementService                      service;
    /**
     * Adapter index of the item when its row was bound; it is passed only to the recommend click
     * log.
     */
    final int                                       position;

    RecommendClickListener(RecommendViewHolder.HorizontalListAdapter adapter, RecommendInfo info, AdvertisementService service, int position) {
        this.adapter = adapter;
        this.info = info;
        this.service = service;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LoggerFactory.getTraceLogger().debug("RecommendViewHolder", "----spaceObjectInfo actionUrl = ---- " + info.actionUrl +", appId:"+info.widgetId);

        if (!TextUtils.isEmpty(info.actionUrl)) {
            if (!TextUtils.isEmpty(info.actionUrl)) {
                // The ad corner text, when present, travels as the public track value; otherwise
                // an empty string is passed.
                String publicTrack = "";
                if(info.spaceObject != null && !TextUtils.isEmpty(info.spaceObject.content)) {
                    publicTrack = info.spaceObject.content;
                }
                Uri uri = Uri.parse(LauncherAppUtils.appendMarketParams(info.actionUrl, info.subAppId, publicTrack));
                SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                schemeService.process(uri);
            }
        } else {
            // Without an action URL the item is treated as an app; the same ad corner text is used
            // as the public track.
            String publicTrack = "";
            if(info.spaceObject != null && !TextUtils.isEmpty(info.spaceObject.content)) {
                publicTrack = info.spaceObject.content;
            }
            // A new Handler is created on each click and binds to the looper of the thread running
            // onClick, which is the main thread for view clicks.
            adapter.holder.launcherAppUtils.installOrLaunchApp(info.app, new Handler(), AlipayHomeConstants.marketStageKey, publicTrack);
        }

        // Recommend-space CLICK feedback and the recommend item log happen only for items with an
        // objectId, using the service handed in from getView.
        if (!TextUtils.isEmpty(info.objectId)) {
            String adid = info.objectId;
            service.userFeedback(AdSpaceCodeEnum.APPCENTER_RECOMMEN.spaceCode, adid, "CLICK");
            SpmLogUtil.clickRecommendItem(position, info.objectId, info.subAppId, info.widgetId);
        }

        SpaceObjectInfo spaceObjectInfo = info.spaceObject;
        // The icon-space CLICK is sent only when the ad corner itself has an objectId, independent
        // of the item's own objectId, so one tap can produce two feedback calls.
        if (spaceObjectInfo != null && !TextUtils.isEmpty(spaceObjectInfo.objectId)) {
            LoggerFactory.getTraceLogger().debug("RecommendViewHolder", "recommendInfo.adCornerInfo click app:"+info.widgetId);
            AdvertisementService advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
            advertisementService.userFeedback(AdSpaceCodeEnum.APPICON.spaceCode, spaceObjectInfo.objectId, "CLICK");
        }
        // The grid click log records whether the item carried an ad corner; items without an app
        // object skip it.
        if(info.app != null){
            SpmLogUtil.clickRecommendGrid(info.app.getAppId(), MarketAppDataHelper.hiddenStageCode, info.spaceObject != null, 1);
        }
    }
}
