/*
 * Controls an advertisement banner and the divider below it on the search screen. The constructor
 * registers a show listener. When the ad view reports a result, the listener tags it with a fixed
 * tracking id, logs an exposure and shows both views; otherwise it hides both. refreshADView asks
 * the ad view to reload a space for a city.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.presenter;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.util.AdCityCodeUtils;

import java.util.Hashtable;
import java.util.Map;

public class AdBannerViewController {
    APAdvertisementView advertisementView;
    ShopListSpmHandler mSpmHandler;
    View spliteView;

    public AdBannerViewController(APAdvertisementView mBanner, View lineView, ShopListSpmHandler mSpmholder) {
        this.advertisementView = mBanner;
        this.spliteView = lineView;
        this.mSpmHandler = mSpmholder;
        initView();
        // class verification hook, never runs
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void initView() {
        this.advertisementView.setOnShowNotify(new APAdvertisementView.IonShowNotify() {
            public void onShow(boolean haveResult) {
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the divider always matches
                // the banner.
                if (haveResult) {
                    ShopListSpmTracker.setViewSpmTag(advertisementView, "a108.b1604.c2895");
                    ShopListSpmTracker.newInstance(mSpmHandler, "a108.b1604.c2895").exposure(advertisementView.getContext());
                    advertisementView.setVisibility(0);
                    spliteView.setVisibility(0);
                    return;
                }
                advertisementView.setVisibility(8);
                spliteView.setVisibility(8);
            }
        });
    }

    public void refreshADView(String adCode, String spmId) {
        if (this.advertisementView != null && !TextUtils.isEmpty(spmId)) {
            Map<String, String> params = new Hashtable<>();
            params.put("adCode", spmId);
            params.put("overseasCity", "true");
            // The params map carries spmId under the key adCode. The last argument is true only
            // when AdCityCodeUtils finds that the two codes are not the same city.
            this.advertisementView.updateSpaceCode(adCode, params, !AdCityCodeUtils.isSameCityCode(spmId, adCode));
        }
    }
}
