/*
 * Click handler that only calls hideRiskTips on the fragment, the counterpart of the showRiskTips
 * call made by DelayedLoadRunnable.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    ReloadClickListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        this.fragment.hideRiskTips();
    }
}
