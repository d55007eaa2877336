/*
 * Text watcher on the amount input. Each edit is reported to the SPM tracker as a click during
 * onTextChanged, and once the edit is done the full text is handed to the activity's
 * onAmountChanged.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class AmountTextWatcher implements TextWatcher {

    final FundTransferInActivity activity;

    AmountTextWatcher(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passes the whole current text, not just the span that changed.
        activity.onAmountChanged(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        FundSpmTracker.trackClickDefault("a124.b1686.c3225.d4622");
    }
}
