/*
 * Close control of a WeixinSaveSuccessDialog. A tap only dismisses the dialog and triggers no
 * other callback or share action.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class WeixinSaveSuccessCloseClickListener implements
		View.OnClickListener {
	final WeixinSaveSuccessDialog dialog;

	WeixinSaveSuccessCloseClickListener(WeixinSaveSuccessDialog weixinSaveSuccessDialog) {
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
