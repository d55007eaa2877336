/*
 * Handles the back button on the trade-record screen. It records the click with its tracking code
 * first and then finishes the activity, so the click is logged before the screen closes.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class TradeRecordBackClickListener implements View.OnClickListener {
	
	final FundTradeRecordActivity activity;
	
	TradeRecordBackClickListener(FundTradeRecordActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onClick(View v) {
		FundSpmTracker.trackClickDefault("a124.b3595.c8310.d14627");
		activity.finish();
	}
}
