package com.alipay.mobile.onsitepay9.payer.widgets;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.ShareHelper2;

/**
 * On each click, passes the captured title and url to ShareHelper2.openAAPayment.
 */
final class UrlClickListener implements View.OnClickListener {
    final String title;

    final String url;

    final MultiFunctionAdView adView;


    UrlClickListener(MultiFunctionAdView v, String string, String string2) {
        adView = v;
        title = string;
        url = string2;
    }


    @Override
    public final void onClick(View v) {
        ShareHelper2.openAAPayment(title, url);
    }
}
