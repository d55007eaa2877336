/*
 * Click listener that opens the share popup menu, passing the ad view's mContext and shareView
 * along with the whole AdInfo.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.ShareHelper;

/**
 * listener for popup the share menu.
 *
 */
final class ShareClickListener implements View.OnClickListener {
    final MultiFunctionAdView adView;
    final AdInfo info;

    ShareClickListener(MultiFunctionAdView multiFunctionAdView, AdInfo adInfo) {
        this.adView = multiFunctionAdView;
        this.info = adInfo;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.showSharePopMenu(adView.mContext, adView.shareView, info);
    }
}
