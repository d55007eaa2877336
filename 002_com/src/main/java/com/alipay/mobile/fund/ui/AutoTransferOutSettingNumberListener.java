/*
 * Listener for the month picker dialog that stores the picked index in the activity's arrivingDay
 * and shows the picked text in the date input.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.component.MonthPickerDialog;

final class AutoTransferOutSettingNumberListener implements MonthPickerDialog.SelectNumberListener
{
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutSettingNumberListener(final FundAutoTransferOutSettingActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onNumberSelected(final int selectedIndex, final String content) {
        // arrivingDay is the value AutoTransferOutCalcDateRpcCallback compares its selectedIndex
        // with, so a new pick here causes date replies for the older index to be ignored.
        this.activity.arrivingDay = selectedIndex;
        this.activity.dateInput.setText(content);
        // Validation runs with false right after the new text is set; its return value is not used
        // here.
        this.activity.checkInputValid(false);
    }
}
