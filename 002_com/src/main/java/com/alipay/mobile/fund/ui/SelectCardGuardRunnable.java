/*
 * Shows the card list on the select-card activity when run, and does nothing once the activity is
 * finishing, so a late post does not act on a closing screen.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class SelectCardGuardRunnable implements Runnable {
	
	final FundSelectCardActivity_ activity;
	
	SelectCardGuardRunnable(FundSelectCardActivity_ activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			activity.showCardList();
		}
	}
}
