/*
 * Shows a cached top-screen ad. It reads the locally stored spring-color space info and has the
 * notifier filter it. The ad is shown only if the result is still valid and the view's isInitial
 * is false.
 */
package com.alipay.android.phone.home.homeheader;

import android.app.Activity;
import android.content.Context;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.home.ads.AdvertisementObtainLocalManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CachedTopAdTask implements Runnable {

    final APAdvertisementView adView;
    final Context context;
    final HomeHeadView homeHeadView;

    CachedTopAdTask(HomeHeadView homeHeadView, APAdvertisementView mAdView,
                    Context mContext) {
        this.homeHeadView = homeHeadView;
        this.adView = mAdView;
        this.context = mContext;
    }

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().print(HomeHeadView.TAG, "get cached topScreen ad");
        // homeHeadView.notifier must already exist. AdViewsRefreshTask creates it when it first
        // binds the top ad view.
        SpaceInfo openingSpaceInfo = homeHeadView.notifier.filterValidSpaceInfo(AdvertisementObtainLocalManager
            .getInstance().getSpringColor());
        // A null filtered result skips the show. The context must be an Activity because of the
        // cast.
        if (!adView.isInitial && openingSpaceInfo != null)
            adView.showAd((Activity) context, openingSpaceInfo);
    }
}
