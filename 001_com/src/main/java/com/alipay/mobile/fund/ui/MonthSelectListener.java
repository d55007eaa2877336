/*
 * Stores the picked day number, shows its text in the date field, then re-validates input with
 * false.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.fund.component.MonthPickerDialog;

//选择月份回调
final class MonthSelectListener implements MonthPickerDialog.SelectNumberListener {
	private final FundAutoTransferOutSettingActivity activity;
	
	MonthSelectListener(FundAutoTransferOutSettingActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final void onNumberSelected(int number, String text) {
        // CalcDateCallback compares replies against arrivingDay, so changing it here turns any
        // pending date reply stale.
        activity.arrivingDay = number;
        activity.dateInput.setText(text);
        activity.checkInputValid(false);
    }
}
