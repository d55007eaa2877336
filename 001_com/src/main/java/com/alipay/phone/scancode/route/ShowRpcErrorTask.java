/*
 * Shows an RpcException from a RouteRequestTask through its router. Code 1002 gives the limit
 * dialog, codes 2 and 7 give the network notice, and any other code gives the common-error notice.
 * No callback is involved.
 */
package com.alipay.phone.scancode.route;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.phone.scancode.c.ScanStringRes;

/** The task to show {@link RpcException} in async way. */
final class ShowRpcErrorTask implements Runnable {
	/**
	 * The request task; every call reaches the CodeRouter through its router field.
	 */
	final RouteRequestTask owner;
	final RpcException exception;

	ShowRpcErrorTask(RouteRequestTask owner, RpcException exception) {
		this.owner = owner;
		this.exception = exception;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		try {
			if (exception.getCode() == 1002) {
				// The exception message is used as the title when it is non-empty; otherwise the
				// limit_rpc_title resource is used.
				String title = TextUtils.isEmpty(exception.getMsg())
					? owner.router.getActivity().getResources().getString(ScanStringRes.limit_rpc_title)
					: exception.getMsg();
				String msg =
					owner.router.getActivity().getResources().getString(ScanStringRes.limit_rpc_subtitle);
				CodeRouter.showLimitDialog(owner.router, title, msg);
			} else if (exception.getCode() == 2 || exception.getCode() == 7) {
				owner.router.showNotice(owner.router.getActivity().getResources()
					.getString(ScanStringRes.network_error_check_network));
			} else {
				owner.router.showNotice(owner.router.getActivity().getResources()
					.getString(ScanStringRes.scan_common_error));
			}
			// This is inside the try, so the route is not marked finished if showing the feedback
			// throws.
			CodeRouter.onRouteFinished(owner.router);
		} catch (Exception e) {
			ScanLogger.error2("CodeRouter", e.getLocalizedMessage());
		}
	}
}
