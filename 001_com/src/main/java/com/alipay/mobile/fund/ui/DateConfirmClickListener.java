/*
 * On confirm, disables the date field's text box, then calls enableDateInput and selectDateOk on
 * the setting activity, in that order.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

final class DateConfirmClickListener implements View.OnClickListener {
	private final FundAutoTransferOutSettingActivity activity;
	DateConfirmClickListener(FundAutoTransferOutSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.dateInput.getEtContent().setEnabled(false);
		activity.enableDateInput();
		activity.selectDateOk(v);
	}
}
