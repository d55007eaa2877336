/*
 * Whenever the filter popup closes, for any reason, this tells the trade-record activity to clear
 * its filter popup window, so the activity's state follows the popup's dismissal.
 */
package com.alipay.mobile.fund.ui;

import android.widget.PopupWindow;

import com.alipay.android.hackbyte.ClassVerifier;

final class TradeRecordPopupDismissListener implements PopupWindow.OnDismissListener {
	
	final FundTradeRecordActivity activity;
	
	TradeRecordPopupDismissListener(FundTradeRecordActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onDismiss() {
		activity.clearFilterPopupWindow();
	}
}
