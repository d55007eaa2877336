/*
 * Prepares the home header's ad views and then requests ad spaces. First it merges the launcher
 * RPC calls. It then binds the top ad view and the notice ad view through weak references kept on
 * HomeHeadView, and gives each view its current space code. The first binding of the top view also
 * creates the AdvertisementNotifier with two background targets. Finally it requests the app-icon
 * and search bar spaces with language and location parameters, sends the results to
 * homeHeadView.adsCallBack, and reports page status 4 to the card list service.
 */
package com.alipay.android.phone.home.homeheader;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.ads.MergeLauncherRPCHelper;
import com.alipay.android.phone.home.util.LbsHelper;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AdViewsRefreshTask implements Runnable {

    final HomeHeadView homeHeadView;

    AdViewsRefreshTask(HomeHeadView homeHeadView) {
        this.homeHeadView = homeHeadView;
    }

    /**
     * 绑定首页广告视图并批量请求广告位
     */
    @Override
    public void run() {

        // 合并rpc接口调用
        MergeLauncherRPCHelper.mergeLauncherRpc();

        APAdvertisementView homeHeaderAdView = null;
        // Lookup and notifier setup happen only when there is no reference or the view has been
        // collected. A later run therefore reuses the same notifier instead of stacking duplicate
        // targets.
        if (homeHeadView.homeHeadViewRefer == null || homeHeadView.homeHeadViewRefer.get() == null) {
            homeHeaderAdView = (APAdvertisementView) homeHeadView.findViewById(R.id.home_advertisement);
            if (homeHeaderAdView != null) {
                homeHeadView.homeHeadViewRefer = new WeakReference<APAdvertisementView>(homeHeaderAdView);

                homeHeadView.notifier = new AdvertisementNotifier(homeHeadView.homeHeadViewRefer);

                // The top background view (flag true) and the title view (flag false) become
                // notifier targets with the same color resource. They are held weakly, so the
                // notifier does not keep them alive.
                homeHeadView.notifier.addTarget(new BackgroundTarget(new WeakReference<View>(
                    homeHeadView.topViewBg), true, R.color.top_screen_background));
                homeHeadView.notifier.addTarget(new BackgroundTarget(new WeakReference<View>(
                    homeHeadView.homeTitleView), false, R.color.top_screen_background));

                // The notifier is registered as the ad view's show callback, which ties the
                // background updates to this view.
                homeHeadView.homeHeadViewRefer.get().setOnShowNotify(homeHeadView.notifier);

            }
        }
        // When binding happened on an earlier run, the local variable is still null here.
        // Re-reading the weak reference covers that case.
        if (homeHeadView.homeHeadViewRefer != null) {
            homeHeaderAdView = homeHeadView.homeHeadViewRefer.get();
        }
        if (homeHeaderAdView != null) {
            // The space code is pushed on every run, even when the view was already bound.
            homeHeaderAdView.updateSpaceCode(homeHeadView.homeTopSpaceCode);
        }

        APAdvertisementView adNotceAdView = null;
        // The notice view uses the same lazy binding, but no notifier is attached to it.
        if (homeHeadView.homeAdNoticeViewRefer == null || homeHeadView.homeAdNoticeViewRefer.get() == null) {
            adNotceAdView = (APAdvertisementView) homeHeadView.findViewById(R.id.home_ad_notice);
            if (adNotceAdView != null) {
                homeHeadView.homeAdNoticeViewRefer = new WeakReference<APAdvertisementView>(adNotceAdView);
            }
        }
        if (homeHeadView.homeAdNoticeViewRefer != null) {
            adNotceAdView = homeHeadView.homeAdNoticeViewRefer.get();
        }
        if (adNotceAdView != null) {
            adNotceAdView.updateSpaceCode(homeHeadView.homeAdNoticeSpaceCode);
        }

        //批量请求的广告
        List<String> spaceCodes = new ArrayList<>();
        // The batch holds only these two codes. The top and notice views receive their codes
        // through updateSpaceCode instead.
        spaceCodes.add(AdSpaceCodeEnum.APPICON.spaceCode);
        spaceCodes.add(AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.spaceCode);
        final String currentLanguage = LocaleHelper.getInstance().getAlipayLocaleDes();
        LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "当前语言=" + currentLanguage);
        Map<String, String> extParam = new HashMap<String, String>();
        extParam.put("lang", currentLanguage);
        // The location info is appended to the language map, and the returned map is the one sent
        // with the request.
        Map<String, String> newExtParam = LbsHelper.appendLocationInfo(extParam);

        AdvertisementService advertisementService = (AdvertisementService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(AdvertisementService.class.getName());

        // The results arrive asynchronously at the header's shared adsCallBack.
        advertisementService.batchGetSpaceInfoByCode(spaceCodes, newExtParam, false, homeHeadView.adsCallBack);

        // Status 4 is reported only when a card list service is available.
        if (homeHeadView.getCardListService() != null) {
            homeHeadView.mCardListService.onHomePagestatus(4);
        }

    }
}
