/*
 * Posted to the main thread by notifyResult, it passes the request type's value and the response
 * to each listener's onCodeResult.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;

final class CodeNotifier implements Runnable {
	final Object data;
	final ListenerDispatcher owner;
	final ChatRequestType result;

	CodeNotifier(ListenerDispatcher listenerDispatcher, ChatRequestType releaseVersion, Object data) {
		this.owner = listenerDispatcher;
		this.result = releaseVersion;
		this.data = data;
	}

	public final void run() {
		int index = 0;
		Object listener = null;
		while (true) {
			// Size is reread each pass, so callbacks that add or remove listeners change the rest
			// of the walk.
			if (index >= this.owner.listeners.size()) {
				return;
			}
			listener = this.owner.listeners.get(this.owner.listeners.keyAt(index));
			((ResultListener) listener).onCodeResult(this.result.value, this.data);
			index++;
		}
	}
}
