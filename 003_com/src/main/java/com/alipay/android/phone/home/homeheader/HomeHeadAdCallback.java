/*
 * Receives the batch ad-space result for the head view. onSuccess routes each non-null space info
 * by its space code: the app-icon space goes to setSuccessIcon and the home search-bar space to
 * setSearchbar, and other codes are ignored. onFail only logs, adding a line for each failed code
 * equal to the app-icon space code. Both methods call size() on the list first, so a null list
 * throws a NullPointerException.
 */
package com.alipay.android.phone.home.homeheader;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class HomeHeadAdCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {
    final HomeHeadView headView;

    HomeHeadAdCallback(HomeHeadView headView) {
        this.headView = headView;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final void onFail(List<String> spaceCodes) {
        LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "spaceInfo collection-onfail-" + spaceCodes.size());
        if (spaceCodes.size() > 0) {
            for (String code : spaceCodes) {
                // The app-icon failure is only logged; no head view state changes on failure.
                if (!TextUtils.isEmpty(code) && TextUtils.equals(code, AdSpaceCodeEnum.APPICON.spaceCode)) {
                    LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "appicon getSpaceInfo fail");
                }
            }
        }
    }

    @Override
    public final void onSuccess(List<SpaceInfo> spaceInfos) {
        LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "spaceInfo collection-onsuccess-" + spaceInfos.size());
        if (spaceInfos.size() > 0) {
            for (SpaceInfo spaceInfo : spaceInfos) {
                if (spaceInfo != null) {
                    // TextUtils.equals compares null-safely, so a space info without a code does
                    // not throw.
                    if (TextUtils.equals(spaceInfo.spaceCode, AdSpaceCodeEnum.APPICON.spaceCode)) {
                        LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "appIcon getSpaceInfo:" + spaceInfo);
                        headView.setSuccessIcon(spaceInfo);
                    } else if (TextUtils.equals(spaceInfo.spaceCode, AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.spaceCode)) {
                        LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "searchbar_homepage getSpaceInfo:" + spaceInfo);
                        headView.setSearchbar(spaceInfo);
                    }
                }
            }
        }
    }
}
