/*
 * Forwards a confirm click to the setting activity's onConfirmClick and ignores the clicked view.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

final class SettingConfirmClickListener implements View.OnClickListener {
	private final FundAutoTransferOutSettingActivity_ activity;
	SettingConfirmClickListener(FundAutoTransferOutSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.onConfirmClick();
	}
}
