/*
 * Runnable that maps an RpcException's code to a dialog for the router. Code 1002 gives an exit
 * dialog, codes 2, 7 and 16 give the network_error_check_network error dialog, and any other code
 * gives scan_common_error. There is no caller callback, and any exception, such as one from a null
 * activity, is only logged.
 */
package com.alipay.phone.scancode.route;

import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.phone.scancode.config2.StringRes;

final class RpcErrorHandlerRunnable implements Runnable {
    final RpcException exception;
    final CodeRouter router;

    RpcErrorHandlerRunnable(CodeRouter router, RpcException rpcException) {
        this.router = router;
        this.exception = rpcException;
    }

    public final void run() {
        try {
            if (this.exception.getCode() == 1002) {
                // The server's message is the title when it is non-empty; a null or empty message
                // falls back to limit_rpc_title, with limit_rpc_subtitle below it.
                String view_title = TextUtils.isEmpty(this.exception.getMsg()) ? this.router.getActivity().getResources().getString(StringRes.limit_rpc_title) : this.exception.getMsg();
                CodeRouter.showExitDialog(this.router, view_title, this.router.getActivity().getResources().getString(StringRes.limit_rpc_subtitle));
            } else if (this.exception.getCode() == 2 || this.exception.getCode() == 7 || this.exception.getCode() == 16) {
                this.router.showErrorDialog(this.router.getActivity().getResources().getString(StringRes.network_error_check_network));
            } else {
                this.router.showErrorDialog(this.router.getActivity().getResources().getString(StringRes.scan_common_error));
            }
        } catch (Exception e) {
            Logger.e("CodeRouter", e.getLocalizedMessage());
        }
    }
}
