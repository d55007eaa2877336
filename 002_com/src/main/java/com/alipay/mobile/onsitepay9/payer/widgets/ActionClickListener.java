/*
 * Click handler for an ad action that calls ShareHelper2.openRatingPage with the ad's schema, the
 * text and extra strings given at construction, and a fixed "0" as the third argument.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.ShareHelper2;

final class ActionClickListener implements View.OnClickListener {

    final String extra;

    final AdData adData;

    final String text;

    final MultiFunctionAdView adView;


    /**
     * The constructor's third argument becomes text and its fourth becomes extra.
     */
    ActionClickListener(MultiFunctionAdView v, AdData a, String string, String string2) {
        adView = v;
        adData = a;
        text = string;
        extra = string2;
    }


    @Override
    public final void onClick(View v) {
        ShareHelper2.openRatingPage(adData.schema, text, "0", extra);
    }
}
