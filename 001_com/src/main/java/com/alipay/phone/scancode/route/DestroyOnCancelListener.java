/*
 * Dialog cancel listener that destroys the owner's application.
 */
package com.alipay.phone.scancode.route;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

/** Cancel listener to destroy app. */
final class DestroyOnCancelListener implements DialogInterface.OnCancelListener {
	final CodeRouter owner;

	DestroyOnCancelListener(CodeRouter owner) {
		this.owner = owner;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// The application is looked up when the dialog is cancelled, not when the listener is
		// built.
		owner.getApplication().destroy(null);
	}
}
