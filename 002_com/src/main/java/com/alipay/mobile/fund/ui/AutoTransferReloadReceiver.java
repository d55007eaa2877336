/*
 * Receives broadcasts for the auto-transfer settings screen and restarts that activity's rpcRunner
 * when the action is either of two reload notifications; any other action is ignored.
 */
package com.alipay.mobile.fund.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoTransferReloadReceiver extends BroadcastReceiver {
	
	final FundAutoTransferBalanceSettingActivity activity;
	
	AutoTransferReloadReceiver(FundAutoTransferBalanceSettingActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Calling equals on the literal means an intent with a null action fails both tests
		// instead of throwing.
		if ("NEBULANOTIFY_fisignweb_antbank_binded".equals(intent.getAction())
				|| "NEBULANOTIFY_APFundNeedReloadNotification".equals(intent.getAction())) {
			activity.rpcRunner.start();
		}
	}
}
