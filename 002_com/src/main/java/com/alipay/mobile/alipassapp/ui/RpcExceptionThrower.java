package com.alipay.mobile.alipassapp.ui;

import com.alipay.mobile.common.rpc.RpcException;

/**
 * Carries an exception so it can be thrown later on another thread.
 */
final class RpcExceptionThrower implements Runnable {

    RpcExceptionThrower(GetPresentActivityF activity, Exception exception) {
        this.activity = activity;
        this.exception = exception;
    }

    final GetPresentActivityF activity;
    final Exception exception;

    // Rethrows the stored exception on the thread that runs this task.
    public final void run() {
        // RpcException must be unchecked, because run() declares no checked exceptions.
        throw ((RpcException) this.exception);
    }
}
