/*
 * Keeps an ad banner and its container shown or hidden together, following the ad view's show
 * notification, and records an exposure each time the banner is shown. The constructor installs
 * that listener, and refreshADView then asks the ad view to load a space for a given city.
 * Visibility only changes when the ad view reports back, not when a refresh is requested.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.presenter;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.util.AdCityCodeUtils;

import java.util.Hashtable;
import java.util.Map;

public class AdBannerViewController {

    APAdvertisementView adView;
    View adContainer;
    IntlSpmHandler spmHandler;

    public AdBannerViewController(APAdvertisementView adView, View adContainer, IntlSpmHandler handler) {
        this.adView = adView;
        this.adContainer = adContainer;
        this.spmHandler = handler;

        this.adView.setOnShowNotify(new APAdvertisementView.IonShowNotify() {
            @Override
            public void onShow(boolean isShow) {
                if (isShow) {
                    // The view is tagged with this spm id before the exposure is sent, and both
                    // use the same id.
                    String spmId = "a108.b1604.c2895";
                    IntlSpmTracker.setViewSpmTag(AdBannerViewController.this.adView, spmId);
                    IntlSpmTracker.newInstance(AdBannerViewController.this.spmHandler, spmId)
                            .exposure(AdBannerViewController.this.adView.getContext());
                    AdBannerViewController.this.adView.setVisibility(View.VISIBLE);
                    AdBannerViewController.this.adContainer.setVisibility(View.VISIBLE);
                } else {
                    AdBannerViewController.this.adView.setVisibility(View.GONE);
                    AdBannerViewController.this.adContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    public void refreshADView(String spaceCode, String cityCode) {
        // With no ad view or an empty city code, no request is made and the current visibility
        // stays as it is.
        if (adView == null || TextUtils.isEmpty(cityCode)) {
            return;
        }
        // Hashtable rejects null keys and values; both values here are non-null, since the city
        // code was checked above.
        Map<String, String> params = new Hashtable<String, String>();
        params.put("adCode", cityCode);
        params.put("overseasCity", "true");
        // The third argument is true only when AdCityCodeUtils reports that the city code and the
        // space code differ.
        adView.updateSpaceCode(spaceCode, params,!AdCityCodeUtils.isSameCityCode(cityCode, spaceCode));
    }
}
