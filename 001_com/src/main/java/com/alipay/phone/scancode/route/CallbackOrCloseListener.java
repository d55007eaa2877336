package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.scan.as.tool.ResultCallback;

/** Click listener to relay callback if necessary , and destroy if not. */
final class CallbackOrCloseListener implements APNoticePopDialog.OnClickPositiveListener {
	final CodeRouter owner;
	final ResultCallback callback;

	CallbackOrCloseListener(CodeRouter owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick() {
		// With a callback, the caller gets null and the app stays. Without one, the app is
		// closed.
		if (callback != null) {
			callback.onResult(null);
			owner.dialog.dismiss();
		} else {
			owner.dialog.dismiss();
			owner.closeApplication();
		}
	}
}
