package com.alipay.phone.scancode.route;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.scan.as.tool.ResultCallback;

/** Click listener to finish dialogs in diverse ways. */
final class ImageDialogClickListener implements OnClickListener {
	final CodeRouter owner;
	final ResultCallback callback;
	final AUImageDialog dialog;

	ImageDialogClickListener(CodeRouter owner, AUImageDialog dialog) {
		this.owner = owner;
		this.callback = null;
		this.dialog = dialog;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick(View v) {
		// The constructor always sets callback to null, so each click dismisses this dialog and
		// closes the app.
		if (callback != null) {
			callback.onResult(null);
			dialog.dismiss();
		} else {
			dialog.dismiss();
			owner.closeApplication();
		}
	}
}
