/*
 * When the view loses focus, validates input with false and, only if it is valid, asks the
 * activity to calculate the arriving date.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

final class FocusLossListener implements View.OnFocusChangeListener {
	private final FundAutoTransferOutSettingActivity activity;
	FocusLossListener(FundAutoTransferOutSettingActivity activity) {
		this.activity = activity;
	}
	
	public final void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus) {
			if (activity.checkInputValid(false)) {
				activity.calcArrivingDate();
			}
		}
	}
}
