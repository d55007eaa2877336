/*
 * Handles a dialog button on the transfer-in screen by calling the activity's
 * queryRecommendChannel; neither the dialog nor the button index is consulted.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

final class TransferInDialogConfirmListener implements DialogInterface.OnClickListener {
	
	final FundTransferInActivity activity;
	
	TransferInDialogConfirmListener(FundTransferInActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.queryRecommendChannel();
	}
}
