/*
 * Runs through owner.handler after a route request fails with an unexpected exception. It shows
 * the common-error result dialog with the request's callback, then marks the route finished.
 */
package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.phone.scancode.c.ScanStringRes;

/** Handle generic {@link Exception}. */
final class GenericErrorTask implements Runnable {
	final RouteRequestTask2 task;

	GenericErrorTask(RouteRequestTask2 task) {
		this.task = task;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		try {
			task.owner.showResultDialog(
				task.owner.getActivity().getResources().getString(ScanStringRes.scan_common_error),
				task.callback);
		} catch (Exception e) {
			// If showing the dialog throws, the error is logged and any callback gets null, so the
			// caller still receives a result.
			ScanLogger.error2(
					"CodeRouter", e.getLocalizedMessage());
			if (task.callback != null) {
				task.callback.onResult(null);
			}
		}

		// Reached on both paths, so the route always ends.
		CodeRouter.onRouteFinished(task.owner);
	}
}
