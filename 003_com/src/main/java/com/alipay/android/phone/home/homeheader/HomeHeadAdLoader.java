/*
 * Requests the head view's ad spaces. run first calls mergeLauncherRpc. If the head view holds no
 * live reference to its advertisement view, it looks that view up by id, keeps it through a weak
 * reference and attaches a notifier carrying two background targets, the top background and the
 * title view. It then updates the ad view's space code. Finally it asks the advertisement service,
 * in one batch, for the app-icon and home search-bar spaces, passing the current locale. Results
 * go to the head view's adsCallBack.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.ads.MergeLauncherRPCHelper;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HomeHeadAdLoader implements Runnable {
    private final HomeHeadView view;

    HomeHeadAdLoader(HomeHeadView headView) {
        this.view = headView;
    }

    @Override
    public final void run() {
        MergeLauncherRPCHelper.mergeLauncherRpc();
        // Setup runs only when the reference is missing or has been cleared, so repeated runs
        // reuse one notifier. If the layout has no such view, run returns before any request is
        // made.
        if (this.view.homeHeadViewRefer == null || this.view.homeHeadViewRefer.get() == null) {
            APAdvertisementView homeHeadView = (APAdvertisementView) this.view.findViewById(R.id.home_advertisement);
            if (homeHeadView == null) {
                return;
            }
            this.view.homeHeadViewRefer = new WeakReference<>(homeHeadView);
            this.view.notifier = new AdvertisementNotifier(this.view.homeHeadViewRefer);
            // The two targets share one color resource and differ in the boolean: true for the top
            // background, false for the title view.
            this.view.notifier.addTarget(new BackgroundTarget(new WeakReference(this.view.topViewBg), true, R.color.top_screen_background));
            this.view.notifier.addTarget(new BackgroundTarget(new WeakReference(this.view.homeTitleView), false, R.color.top_screen_background));
            this.view.homeHeadViewRefer.get().setOnShowNotify(this.view.notifier);
        }
        this.view.homeHeadViewRefer.get().updateSpaceCode(this.view.homeTopSpaceCode);
        // The list holds exactly these two codes, which are the two codes HomeHeadAdCallback
        // routes on success.
        List<String> spaceCodes = new ArrayList<>();
        spaceCodes.add(AdSpaceCodeEnum.APPICON.spaceCode);
        spaceCodes.add(AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.spaceCode);
        String lang = LocaleHelper.getInstance().getAlipayLocaleDes();
        LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "当前语言=" + lang);
        Map<String, String> customProperties = new HashMap<>();
        // The locale description is the only custom property, sent under the key "lang".
        customProperties.put("lang", lang);
        AdvertisementService advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AdvertisementService.class.getName());
        advertisementService.batchGetSpaceInfoByCode(spaceCodes, customProperties, false, this.view.adsCallBack);
    }
}
