/*
 * Delivers a parsed RPC result to the callback's onSuccess; RpcRunnable2 posts it to the helper's
 * main-thread handler, so onSuccess runs there.
 */
package com.alipay.android.phone.wallet.buscode.helper;

final class SuccessCallbackRunnable implements Runnable {

    final SimpleRpcHelper owner;
    final RpcCallback2 callback;
    final Object result;

    SuccessCallbackRunnable(SimpleRpcHelper owner, RpcCallback2 callback, Object result) {
        this.owner = owner;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onSuccess(this.result);
    }
}
