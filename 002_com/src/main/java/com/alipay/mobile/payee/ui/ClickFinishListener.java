/*
 * Click handler that calls cancelPay on the pay form and then finishes that activity, in that
 * order.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

final class ClickFinishListener implements View.OnClickListener {

	final PayeeQRPayFormActivity activity;

	ClickFinishListener(PayeeQRPayFormActivity payeeqrpayformactivity) {
		activity = payeeqrpayformactivity;
	}

	public final void onClick(View v) {
		activity.cancelPay();
		activity.finish();
	}
}
