/*
 * Posted to the main thread by notifyRpcError, it passes the built PagingParam, whose pageToken
 * holds the readable error text, and the original exception to each listener's onRpcError.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.PagingParam;

final class ErrorNotifier implements Runnable {
	final RpcException error;
	final PagingParam response;
	final ListenerDispatcher owner;

	ErrorNotifier(ListenerDispatcher owner, PagingParam pagingParam, RpcException rpcException) {
		this.owner = owner;
		this.response = pagingParam;
		this.error = rpcException;
	}

	public final void run() {
		int index = 0;
		Object listener = null;
		while (true) {
			// Listener count is reread each pass, as in the other notifiers.
			if (index >= this.owner.listeners.size()) {
				return;
			}
			listener = this.owner.listeners.get(this.owner.listeners.keyAt(index));
			((ResultListener) listener).onRpcError(this.response, this.error);
			index++;
		}
	}
}
