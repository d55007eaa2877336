/*
 * Runnable whose only job is to make the given LogContextImpl refresh its session id.
 */
package com.alipay.mobile.common.logging;

final class CardHideTask implements Runnable{

	final LogContextImpl context;
	
	CardHideTask(LogContextImpl context) {
		this.context = context;
	}
	
	@Override
	public final void run() {
		this.context.refreshSessionId();
	}

}
