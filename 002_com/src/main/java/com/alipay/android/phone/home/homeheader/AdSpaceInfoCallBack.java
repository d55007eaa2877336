/*
 * Routes each SpaceInfo from a batch ad-space request to the home header by its space code.
 * App-icon spaces go to setSuccessIcon and home search bar spaces go to setSearchbar; any other
 * code is ignored. On failure the callback only logs, and it names just the app-icon code.
 */
package com.alipay.android.phone.home.homeheader;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class AdSpaceInfoCallBack implements AdvertisementService.IAdGetSpaceInfoCallBack {

    final HomeHeadView homeHeadView;

    AdSpaceInfoCallBack(HomeHeadView homeHeadView) {
        this.homeHeadView = homeHeadView;
    }

    /**
     * 批量请求的结果
     */
    @Override
    public void onSuccess(List<SpaceInfo> spaceInfo) {
        // The list is sized before any check, so it must be non-null; an empty list logs 0 and
        // skips the loop.
        LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "spaceInfo collection-onsuccess-" + spaceInfo.size());

        if (spaceInfo.size() > 0) {
            for (SpaceInfo info : spaceInfo) {
                // Null entries are skipped. An entry whose space code matches neither known code
                // falls through both branches without effect.
                if (info != null) {

                    if (TextUtils.equals(info.spaceCode, AdSpaceCodeEnum.APPICON.spaceCode)) {
                        LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "appIcon getSpaceInfo:" + info);

                        homeHeadView.setSuccessIcon(info);
                    } else if (TextUtils.equals(info.spaceCode,
                        AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.spaceCode)) {
                        LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "searchbar_homepage getSpaceInfo:" + info);

                        homeHeadView.setSearchbar(info);
                    }
                }

            }
        }
    }

    @Override
    public void onFail(List<String> spaceCodes) {
        // As in onSuccess, the list is sized right away and must be non-null. Failed codes other
        // than the app icon are covered only by this count.
        LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "spaceInfo collection-onfail-" + spaceCodes.size());

        if (spaceCodes.size() > 0) {
            for (String spaceCode : spaceCodes) {
                // Null or empty codes are skipped before the comparison.
                if (TextUtils.isEmpty(spaceCode))
                    continue;

                if (TextUtils.equals(spaceCode, AdSpaceCodeEnum.APPICON.spaceCode)) {
                    LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "appicon getSpaceInfo fail");
                }
            }
        }
    }

    /**
     * Delegates straight to the superclass and adds no copying of its own.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
