/*
 * Click listener for confirming a date choice on the setting screen.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoTransferOutSettingDateOkClickListener implements View.OnClickListener
{
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutSettingDateOkClickListener(final FundAutoTransferOutSettingActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(final View view) {
        // The date content field is disabled first, then enableDateInput and finally selectDateOk
        // run with the clicked view, in that order.
        this.activity.dateInput.getEtContent().setEnabled(false);
        this.activity.enableDateInput();
        this.activity.selectDateOk(view);
    }
}
