/*
 * Positive-button listener that copies the route result's memo, toasts the copy-success text,
 * dismisses the static notice dialog and schedules the app's destruction.
 */
package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.mobilecodec.service.pai.res.RouteRes;
import com.alipay.phone.scancode.c.ScanStringRes;

/** Click listener to copy memo. */
final class CopyMemoPositiveListener implements APNoticePopDialog.OnClickPositiveListener {
	final CodeRouter owner;
	final RouteRes result;

	CopyMemoPositiveListener(CodeRouter owner, RouteRes result) {
		this.owner = owner;
		this.result = result;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick() {
		ScanUtils.copyToClipboard(owner.getActivity(), result.memo);
		AlipayApplication.getInstance().getMicroApplicationContext()
				.Toast(owner.getActivity().getResources().getString(ScanStringRes.url_copy_successful), 0);
		// This dismisses the static CodeRouter.noticeDialog rather than owner.dialog, so the
		// listener must be attached to the dialog held in that field.
		CodeRouter.noticeDialog.dismiss();
		// Destruction is delayed rather than immediate.
		owner.destroyDelayed();
	}
}
