/*
 * Posted to the main thread by notifyCodeResult, it calls each listener's onResult with only the
 * data, which the loaders set to an exception message.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

final class ResultNotifier implements Runnable {
	final int code;
	final Object data;
	final ListenerDispatcher owner;
	
	ResultNotifier(ListenerDispatcher listenerDispatcher, int code, Object data) {
		this.owner = listenerDispatcher;
		this.code = code;
		this.data = data;
	}
	
	public final void run() {
		int index = 0;
		Object obj = null;
		while(index < this.owner.listeners.size()) { 
			obj = this.owner.listeners.get(this.owner.listeners.keyAt(index));
			((ResultListener) obj).onResult(this.data);
			index++;
		}
	}
}
