/*
 * Title-change listener for the main fund screen whose onChange takes no action for either value
 * of its flag.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.listener.ScrollTitleChangeListener;

final class FundMainScrollTitleListener implements ScrollTitleChangeListener {
    final FundMainNewActivity activity;

    FundMainScrollTitleListener(FundMainNewActivity fundMainNewActivity) {
        this.activity = fundMainNewActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onChange(boolean z) {
    }
}
