package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoTransferOutSettingEditFocusListener implements View.OnFocusChangeListener
{
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutSettingEditFocusListener(final FundAutoTransferOutSettingActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onFocusChange(final View view, final boolean b) {
        // Runs only when focus is lost, because short-circuiting skips checkInputValid on gain.
        // calcArrivingDate runs only when that call returns true.
        if (!b && this.activity.checkInputValid(false)) {
            this.activity.calcArrivingDate();
        }
    }
}
