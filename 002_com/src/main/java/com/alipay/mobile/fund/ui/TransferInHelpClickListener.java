/*
 * Handles the help button on the transfer-in screen. It calls access$9100 with the activity and
 * then sends the click tracking event, so tracking happens only after that call returns.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class TransferInHelpClickListener implements View.OnClickListener {
	
	final FundTransferInActivity activity;
	
	TransferInHelpClickListener(FundTransferInActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onClick(View v) {
		FundTransferInActivity.access$9100(activity);
		FundSpmTracker.trackClickDefault("a124.b1686.c3224.d4620");
	}
}
