/*
 * Vertical container that inflates an advertisement view and a divider from the home_advertisement
 * layout, both tied to one fixed space code. A visibility change is applied to both children and
 * to the container itself. showAd looks up AdvertisementService once, keeps it, and passes the ad
 * view the cached space info for that code.
 */
package com.alipay.mobile.homefeeds.view;

import android.app.Activity;
import android.view.LayoutInflater;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.homefeeds.IdRes;
import com.alipay.mobile.homefeeds.LayoutRes;
import com.alipay.mobile.personalbase.log.SocialLogger;

public class HomeAdbannerview extends APLinearLayout {
    private APAdvertisementView adBannerView;
    private APView divider;
    private Activity activity;
    /**
     * The one space code used by both showAd and updateSpaceCode.
     */
    private final String spaceCode = "ALIPAY_HOME_ROTATION";
    protected AdvertisementService mAdvertisementService;

    public HomeAdbannerview(Activity activity, APAdvertisementView.IonShowNotify iOnShowNotify) {
        super(activity);
        inflateLayout(activity, iOnShowNotify);
    }

    /**
     * The layout is inflated with this as the attached parent, so the children can be found with
     * findViewById on this view right after.
     */
    protected void inflateLayout(Activity activity, APAdvertisementView.IonShowNotify iOnShowNotify) {
        this.activity = activity;
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(LayoutRes.home_advertisement, this, true);
        adBannerView = (APAdvertisementView) findViewById(IdRes.home_adbannerview);
        divider = (APView) findViewById(IdRes.home_divider);
        // The show-notify callback from the constructor goes straight to the ad view.
        adBannerView.setOnShowNotify(iOnShowNotify);
    }

    public void setRotationViewRunning(boolean isRunning) {
        SocialLogger.info("hf", "首页广告 running = " + isRunning + " isShown " + isShown());
        adBannerView.setRotationViewRunning(isRunning);
    }

    @Override
    public void setVisibility(int visibility) {
        // Divider and ad view get the same visibility before the container, so showing or hiding
        // the banner always includes its divider.
        divider.setVisibility(visibility);
        adBannerView.setVisibility(visibility);
        super.setVisibility(visibility);
    }

    public void showAd() {
        // The service is looked up only while the field is null; once found, later calls reuse it.
        if (mAdvertisementService == null) {
            mAdvertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(AdvertisementService.class.getName());
        }
        adBannerView.showAd(activity, mAdvertisementService.getCacheSpaceInfoBySpaceCode(spaceCode));
    }

    public void updateSpaceCode() {
        // Passes the same fixed space code to the ad view again.
        adBannerView.updateSpaceCode(spaceCode);
    }
}
