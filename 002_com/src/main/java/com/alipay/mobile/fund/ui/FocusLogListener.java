/*
 * Focus listener for the setting screen that logs a comment click through FundLogAgent each time a
 * view gains focus; losing focus does nothing.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundLogAgent;

final class FocusLogListener
    implements android.view.View.OnFocusChangeListener {
    final FundAutoTransferInSettingActivity activity;

    FocusLogListener(FundAutoTransferInSettingActivity fundautotransferinsettingactivity) {
        super();
        activity = fundautotransferinsettingactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onFocusChange(View view, boolean flag) {
        if (flag)
            FundLogAgent.clickBuyComment();
    }
}
