/*
 * Logs a generic scan error for a RouteRequestTask, then shows the common-error notice through its
 * router and marks the route finished.
 */
package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.phone.scancode.c.ScanStringRes;

/** The task to show exception for scanning in async way. */
final class ShowScanErrorTask implements Runnable {
	final RouteRequestTask owner;

	ShowScanErrorTask(RouteRequestTask owner) {
		this.owner = owner;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		// The log call sits outside the try, so a failure while fetching its text escapes run.
		ScanLogLauncher
				.logRpcError("main", 9999,
						owner.router.getActivity().getResources()
								.getString(ScanStringRes.scan_common_error));

		try {
			owner.router.showNotice(owner.router.getActivity().getResources().getString(
				ScanStringRes.scan_common_error));
			// This is skipped if showNotice throws; the exception is then only logged.
			CodeRouter.onRouteFinished(owner.router);
		} catch (Exception e) {
			ScanLogger.error2("CodeRouter", e.getLocalizedMessage());
		}
	}
}
