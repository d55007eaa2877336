/*
 * Handles a route reply on the owner's handler. The branch depends on whether the reply exists,
 * whether it succeeded and whether the request carried a callback.
 */
package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

/** Handle parsing results. */
final class RouteResultTask2 implements Runnable {
	final RouteRequestTask2 task;
	final RouteRes result;

	RouteResultTask2(RouteRequestTask2 task, RouteRes result) {
		this.task = task;
		this.result = result;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		try {
			ScanLogger.debug2("CodeRouter", "Code, Get result from router server correctly");
			if (result != null) {
				if (result.success) {
					// On success, a callback receives the route infos directly; without one, the
					// owner handles the routes itself.
					if (task.callback != null) {
						task.callback.onResult(result.routeInfos);
					} else {
						task.owner.handleRoutes(result);
					}
				} else {
					// On failure, the error is shown either with the callback wired in or by the
					// owner alone.
					if (task.callback != null) {
						CodeRouter.showRouteErrorWithCallback( task.owner, result, task.callback );
					} else {
						task.owner.showRouteError(result);
					}
				}
				// Only non-null replies mark the route finished; the null branch below does not.
				CodeRouter.onRouteFinished(task.owner);
			} else {
				if (task.callback != null) {
					task.callback.onResult(null);
				} else {
					// A null reply with no caller to inform ends the application.
					task.owner.getApplication().destroy(null);
				}
			}
		} catch (Exception e) {
			ScanLogger.error2("CodeRouter", e.getLocalizedMessage());
			// If handling throws, any callback gets null, and onRouteFinished is not reached
			// unless it had already run.
			if (task.callback != null) {
				task.callback.onResult(null);
			}
		}
	}
}
