/*
 * Click listener that passes its stored value and name to ShareHelper.launchAaPay.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.ShareHelper;

/**
 * listener for url click.
 *
 */
final class UrlClickListener implements View.OnClickListener {
    final String value;
    final String name;
    final MultiFunctionAdView adView;

    /**
     * s is stored as value and s1 as name, the order in which onClick passes them on.
     */
    UrlClickListener(MultiFunctionAdView multiFunctionAdView, String s, String s1) {
        this.adView = multiFunctionAdView;
        this.value = s;
        this.name = s1;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.launchAaPay(value, name);
    }
}
