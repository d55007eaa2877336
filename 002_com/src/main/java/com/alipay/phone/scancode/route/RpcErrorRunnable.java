/*
 * Runnable that RemoteRouteTask posts after an RpcException; it shows a dialog chosen by the error
 * code. Code 1002 shows an exit dialog titled with the server message or limit_rpc_title. Codes 2,
 * 7 and 16 show network_error_check_network through showErrorDialog, and any other code shows
 * scan_common_error through showMessageDialog, which receives the caller's callback.
 */
package com.alipay.phone.scancode.route;

import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.phone.scancode.config2.StringRes;

final class RpcErrorRunnable implements Runnable {
    final RpcException exception;
    final RemoteRouteTask task;

    RpcErrorRunnable(RemoteRouteTask task, RpcException rpcException) {
        this.task = task;
        this.exception = rpcException;
    }

    public final void run() {
        try {
            if (this.exception.getCode() == 1002) {
                String view_title = TextUtils.isEmpty(this.exception.getMsg()) ? this.task.router.getActivity().getResources().getString(StringRes.limit_rpc_title) : this.exception.getMsg();
                CodeRouter.showExitDialog(this.task.router, view_title, this.task.router.getActivity().getResources().getString(StringRes.limit_rpc_subtitle));
            } else if (this.exception.getCode() == 2 || this.exception.getCode() == 7 || this.exception.getCode() == 16) {
                this.task.router.showErrorDialog(this.task.router.getActivity().getResources().getString(StringRes.network_error_check_network));
            } else {
                this.task.router.showMessageDialog(this.task.router.getActivity().getResources().getString(StringRes.scan_common_error), this.task.callback);
            }
        } catch (Exception e) {
            Logger.e("CodeRouter", e.getLocalizedMessage());
            // If building a dialog throws, the callback, when present, still gets null; the 1002
            // and network branches do not pass the callback on.
            if (this.task.callback != null) {
                this.task.callback.onResult(null);
            }
        }
    }
}
