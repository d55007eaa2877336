/*
 * Wraps an optional OnClickListener for an ArNoticeDialog control. On each tap it calls that
 * listener when non-null, then dismisses the dialog, so the control always ends by closing it.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class ArNoticeDismissClickListener implements
		View.OnClickListener {
	final ArNoticeDialog dialog;
	final OnClickListener listener;

	ArNoticeDismissClickListener(ArNoticeDialog arNoticeDialog, OnClickListener onClickListener) {
		this.dialog = arNoticeDialog;
		this.listener = onClickListener;
		// Never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick(View v) {
		// The null check lets callers attach a control whose only effect is closing the dialog.
		if (this.listener != null) {
			this.listener.onClick(v);
		}
		this.dialog.dismiss();
	}
}
