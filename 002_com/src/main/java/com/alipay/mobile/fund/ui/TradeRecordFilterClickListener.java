/*
 * Opens the trade-record filter popup when the filter icon is tapped. It writes a trade click log
 * tagged filterIcon before showing the popup and sends the tracking click event afterwards.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class TradeRecordFilterClickListener implements View.OnClickListener {
	
	final FundTradeRecordActivity activity;
	
	TradeRecordFilterClickListener(FundTradeRecordActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onClick(View v) {
		FundTradeRecordActivity.writeTradeClickLog("filterIcon");
		activity.showFilterPopup();
		FundSpmTracker.trackClickDefault("a124.b3595.c8310.d14628");	
	}
}
