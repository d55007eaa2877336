/*
 * Click listener that passes the ad's scheme, a share title and a share channel to
 * ShareHelper.launchRating, with the fixed string "0" as the third argument.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.ShareHelper;

/**
 * listener for ad click.
 *
 */
final class AdTrackClickListener implements View.OnClickListener {
    final MultiFunctionAdView adView;
    final AdInfo info;
    final String shareTitle;
    final String shareChannel;

    /**
     * s becomes shareTitle and s1 becomes shareChannel, in that order.
     */
    AdTrackClickListener(MultiFunctionAdView multiFunctionAdView, AdInfo adInfo, String s, String s1) {
        this.adView = multiFunctionAdView;
        this.info = adInfo;
        this.shareTitle = s;
        this.shareChannel = s1;
    }

    @Override
    public void onClick(View v) {
        // info.schema is read when the click happens, so changes made to the AdInfo after
        // construction are used.
        ShareHelper.launchRating(info.schema, shareTitle, "0", shareChannel);
    }
}
