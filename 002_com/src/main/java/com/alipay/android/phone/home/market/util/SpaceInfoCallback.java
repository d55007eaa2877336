/*
 * Receives the results of an advertisement space-info request and routes them to the market
 * helper. On success, an app-icon space is narrowed to a valid space object for the apps in the
 * helper's map and passed to applyAppIconSpace. An app-center recommend space goes to
 * applyRecommendSpaceInfo, and other space codes are ignored. Failure only writes debug logs and
 * leaves the helper unchanged.
 */
package com.alipay.android.phone.home.market.util;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

final class SpaceInfoCallback implements AdvertisementService.IAdGetSpaceInfoCallBack
{
    final MarketAppDataHelper helper;
    
    SpaceInfoCallback(final MarketAppDataHelper helper) {
        this.helper = helper;
    }
    
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    /**
     * Each entry is a space code that failed. Empty codes are skipped, and only the app-icon and
     * recommend codes get a log line.
     */
    public final void onFail(final List list) {
        LoggerFactory.getTraceLogger().debug("MarketAppDataHelper", "spaceInfo collection-onfail-" + list.size());
        if (list.size() > 0) {
            for (final String s : (List<String>)list) {
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.equals(s, AdSpaceCodeEnum.APPICON.code)) {
                        LoggerFactory.getTraceLogger().debug("MarketAppDataHelper", "appicon getSpaceInfo fail");
                    }
                    if (!TextUtils.equals(s, AdSpaceCodeEnum.APPCENTER_RECOMMEN.code)) {
                        continue;
                    }
                    LoggerFactory.getTraceLogger().debug("MarketAppDataHelper", "appicon getSpaceInfo fail");
                }
            }
        }
    }
    
    public final void onSuccess(final List list) {
        LoggerFactory.getTraceLogger().debug("MarketAppDataHelper", "spaceInfo collection-onsuccess-" + list.size());
        if (list.size() > 0) {
            // Null entries are skipped, and each remaining info is matched by its spaceCode.
            for (final SpaceInfo spaceInfo : (List<SpaceInfo>)list) {
                if (spaceInfo != null) {
                    if (TextUtils.equals(spaceInfo.spaceCode, AdSpaceCodeEnum.APPICON.code)) {
                        LoggerFactory.getTraceLogger().debug("MarketAppDataHelper", "appIcon getSpaceInfo:" + spaceInfo);
                        // The app id keys are copied into a new list, so the finder checks
                        // candidates against the apps currently in the helper's map.
                        MarketAppDataHelper.applyAppIconSpace(this.helper, AppSpaceUtil.findValidSpaceObject(spaceInfo, new ArrayList<String>(this.helper.appsById.keySet())));
                    }
                    else {
                        // Codes other than app icon and recommend fall through without effect.
                        if (!TextUtils.equals(spaceInfo.spaceCode, AdSpaceCodeEnum.APPCENTER_RECOMMEN.code)) {
                            continue;
                        }
                        LoggerFactory.getTraceLogger().debug("MarketAppDataHelper", "APPCENTER_RECOMMEN getSpaceInfo:" + spaceInfo);
                        MarketAppDataHelper.applyRecommendSpaceInfo(this.helper, spaceInfo);
                    }
                }
            }
        }
    }
}
