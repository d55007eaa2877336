/*
 * Confirm-style listener for an ArNoticeDialog. The wrapped OnClickListener, if present, handles
 * the tap first, and the dialog is dismissed afterwards whether or not a listener was supplied.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class ArNoticeConfirmClickListener implements
		View.OnClickListener {
	final ArNoticeDialog dialog;
	final OnClickListener listener;

	ArNoticeConfirmClickListener(ArNoticeDialog arNoticeDialog, OnClickListener onClickListener) {
		this.dialog = arNoticeDialog;
		this.listener = onClickListener;
		// Never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick(View v) {
		if (this.listener != null) {
			this.listener.onClick(v);
		}
		// Dismissal comes last, after the wrapped listener has returned normally.
		this.dialog.dismiss();
	}
}
