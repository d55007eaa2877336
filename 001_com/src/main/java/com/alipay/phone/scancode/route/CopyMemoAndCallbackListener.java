/*
 * Positive-button listener that copies the route result's memo to the clipboard and toasts the
 * copy-success text. It then gives the callback a null result and dismisses owner.dialog, leaving
 * the application running.
 */
package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.as.tool.ResultCallback;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.mobilecodec.service.pai.res.RouteRes;
import com.alipay.phone.scancode.c.ScanStringRes;

/** Click listener to copy memo and relay callback. */
final class CopyMemoAndCallbackListener implements APNoticePopDialog.OnClickPositiveListener {
	final CodeRouter owner;
	/**
	 * Route result whose memo is copied; it is read at click time, not at construction.
	 */
	final RouteRes result;
	final ResultCallback callback;

	CopyMemoAndCallbackListener(CodeRouter owner, RouteRes result, ResultCallback callback) {
		this.owner = owner;
		this.result = result;
		this.callback = callback;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick() {
		ScanUtils.copyToClipboard(owner.getActivity(), result.memo);
		AlipayApplication.getInstance().getMicroApplicationContext()
				.Toast(owner.getActivity().getResources().getString(ScanStringRes.url_copy_successful), 0);
		// The callback is told before the dialog is dismissed.
		callback.onResult(null);
		owner.dialog.dismiss();
	}
}
