/*
 * Dismiss listener created by ArShareManager. When the dialog it watches closes, it also closes
 * the manager's weixinSaveSuccessDialog, but only if that dialog exists and is still showing.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

final class WeixinSaveSuccessDismissListener implements
		DialogInterface.OnDismissListener {
	final ArShareManager manager;

	WeixinSaveSuccessDismissListener(ArShareManager arShareManager) {
		this.manager = arShareManager;
		// Never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final void onDismiss(DialogInterface dialog) {
		if (this.manager.weixinSaveSuccessDialog != null
				&& this.manager.weixinSaveSuccessDialog.isShowing()) {
			this.manager.weixinSaveSuccessDialog.dismiss();
		}
	}
}
