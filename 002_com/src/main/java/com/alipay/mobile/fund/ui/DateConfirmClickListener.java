/*
 * Click handler that confirms a date choice on the setting screen; it disables the day input's
 * edit text, calls enableDayInput, then passes the clicked view to selectDateOk, all on the same
 * activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class DateConfirmClickListener
    implements android.view.View.OnClickListener {
    final FundAutoTransferInSettingActivity activity;

    DateConfirmClickListener(FundAutoTransferInSettingActivity fundautotransferinsettingactivity) {
        super();
        activity = fundautotransferinsettingactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        activity.dayInput.getEtContent().setEnabled(false);
        activity.enableDayInput();
        activity.selectDateOk(view);
    }
}
