/*
 * Callback from MonthPickerDialog that stores the picked number as the activity's selectedDay,
 * shows the picked label in the day input, and then rechecks the amount through
 * validateAmount(false).
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.component.MonthPickerDialog;

final class MonthSelectListener
    implements MonthPickerDialog.SelectNumberListener {
    final FundAutoTransferInSettingActivity activity;

    MonthSelectListener(FundAutoTransferInSettingActivity fundautotransferinsettingactivity) {
        super();
        activity = fundautotransferinsettingactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onNumberSelected(int i, String s) {
        // selectedDay is set before validateAmount runs, so validation sees the newly picked day.
        activity.selectedDay = i;
        activity.dayInput.setText(s);
        activity.validateAmount(false);
    }
}
