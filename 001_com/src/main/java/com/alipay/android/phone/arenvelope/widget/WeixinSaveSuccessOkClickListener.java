/*
 * OK button of a WeixinSaveSuccessDialog. A tap dismisses the dialog and does nothing else,
 * exactly like the close control.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class WeixinSaveSuccessOkClickListener implements
		View.OnClickListener {
	final WeixinSaveSuccessDialog dialog;

	WeixinSaveSuccessOkClickListener(WeixinSaveSuccessDialog weixinSaveSuccessDialog) {
		this.dialog = weixinSaveSuccessDialog;
		// Never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
