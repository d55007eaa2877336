/*
 * Turns an RpcException from a route request into user feedback on the owner's handler, then marks
 * the route finished.
 */
package com.alipay.phone.scancode.route;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.phone.scancode.c.ScanStringRes;

/** Handle {@link RpcException}. */
final class RpcErrorResultTask implements Runnable {
	final RouteRequestTask2 task;
	final RpcException exception;

	RpcErrorResultTask(RouteRequestTask2 task, RpcException exception) {
		this.task = task;
		this.exception = exception;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		try {
			// Code 1002 shows the limit dialog. Its title is the exception message, or the
			// limit_rpc_title resource when the message is null or empty.
			if (exception.getCode() == 1002) {
				String title = TextUtils.isEmpty(exception.getMsg())
					? task.owner.getActivity().getResources().getString(ScanStringRes.limit_rpc_title)
					: exception.getMsg();
				String msg = task.owner.getActivity().getResources()
					.getString(ScanStringRes.limit_rpc_subtitle);
				CodeRouter.showLimitDialog(task.owner, title, msg);
			} else if (exception.getCode() == 2 || exception.getCode() == 7) {
				task.owner.showNotice(task.owner.getActivity().getResources()
					.getString(ScanStringRes.network_error_check_network));
			} else {
				// Any other code shows the common-error result dialog, which receives the
				// callback.
				task.owner.showResultDialog(
					task.owner.getActivity().getResources().getString(ScanStringRes.scan_common_error),
					task.callback);
			}
		} catch (Exception e) {
			ScanLogger.error2(
					"CodeRouter", e.getLocalizedMessage());
			// If building the feedback throws, any callback gets null.
			if (task.callback != null) {
				task.callback.onResult(null);
			}
		}

		// This sits outside the try, so it runs even when the feedback failed.
		CodeRouter.onRouteFinished(task.owner);
	}
}
