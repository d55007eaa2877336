/*
 * Wraps one error code and message so SimpleRpcHelper.postError can queue it on the main-thread
 * handler, where run hands both to callback.onError.
 */
package com.alipay.android.phone.wallet.buscode.helper;

final class ErrorCallbackRunnable implements Runnable {

    final SimpleRpcHelper owner;
    final RpcCallback2 callback;
    final int code;
    final String msg;

    ErrorCallbackRunnable(SimpleRpcHelper owner, RpcCallback2 callback, int code, String msg) {
        this.owner = owner;
        this.callback = callback;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public final void run() {
        this.callback.onError(this.code, this.msg);
    }

}
