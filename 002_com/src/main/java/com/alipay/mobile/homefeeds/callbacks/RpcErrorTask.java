/*
 * Rethrows a stored exception on whatever thread runs this task.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.common.rpc.RpcException;

final class RpcErrorTask implements Runnable {
    final HomeCardListController controller;
    final Exception exception;

    RpcErrorTask(HomeCardListController _this, Exception exception) {
        controller = _this;
        this.exception = exception;
    }

    @Override
	public final void run() {
        // The exception must be an RpcException, or the cast throws ClassCastException instead.
        throw (RpcException) exception;
    }
}
