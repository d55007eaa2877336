/*
 * Click handler that opens the ShareHelper2 share pop-up menu for the ad, passing the ad view's
 * context and its shareView.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.ShareHelper2;

final class ShareClickListener implements View.OnClickListener {
    final AdData adData;

    final MultiFunctionAdView adView;

    ShareClickListener(MultiFunctionAdView v, AdData a) {
        adView = v;
        adData = a;
    }


    @Override
    public final void onClick(View v) {
        ShareHelper2.showSharePopMenu(adView.mContext, this.adView.shareView, this.adData);
    }
}
