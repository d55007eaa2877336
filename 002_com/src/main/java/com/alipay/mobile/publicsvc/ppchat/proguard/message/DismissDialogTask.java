/*
 * Closes the app-wide progress dialog; ListenerDispatcher posts it to the main thread before each
 * notification, and it skips the call when no application context exists.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

final class DismissDialogTask implements Runnable {
	final ListenerDispatcher owner;

	DismissDialogTask(ListenerDispatcher listenerDispatcher) {
		this.owner = listenerDispatcher;
	}

	public final void run() {
		MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
				.getMicroApplicationContext();
		if (microApplicationContext != null) {
			try {
				microApplicationContext.dismissProgressDialog();
			} catch (IllegalAccessError e) {
				LoggerFactory.getTraceLogger().error("StackTrace", e);
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("StackTrace", e);
			}
		}
	}
}
