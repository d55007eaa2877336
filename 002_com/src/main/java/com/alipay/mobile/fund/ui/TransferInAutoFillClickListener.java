/*
 * On tap, copies the activity's availableLimitText into the amount input, moves the cursor after
 * the last character and clears focus. A null or empty limit text makes the tap do nothing,
 * including the tracking event.
 */
package com.alipay.mobile.fund.ui;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

/**
 * 转入页面，自动填写可用余额的“全部”按钮的事件监听
 * 
 */
final class TransferInAutoFillClickListener implements View.OnClickListener {
    
	final FundTransferInActivity activity;

	TransferInAutoFillClickListener(FundTransferInActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
    public void onClick(View view) {
		if (!TextUtils.isEmpty(activity.availableLimitText)) {
			FundSpmTracker.trackClickDefault("a124.b1686.c7849.d13750");
			activity.amountInputBox.getEditText().setText(activity.availableLimitText);
			// The selection is taken from the text now in the field, so the cursor lands at its
			// end, e.g. position 6 for "100.00".
			activity.amountInputBox.getEditText().setSelection(activity.amountInputBox.getEditText().getText().length());
			activity.amountInputBox.getEditText().clearFocus();
		}
	}
}
