/*
 * Idle callback that starts the portal idle pipeline once the registering thread's message queue
 * runs empty, then logs that start.
 */
package com.alipay.android.launcher;

import android.os.MessageQueue.IdleHandler;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;

final class PortalIdleHandler implements IdleHandler {
	final MicroApplicationContext context;

	PortalIdleHandler(MicroApplicationContext context) { 
		this.context = context;
	}

	public final boolean queueIdle() {
		context.getPipelineByName("com.alipay.mobile.PORTAL_IDLE").start();
		LoggerFactory.getTraceLogger().error(
				StartupRuler.TAG,
				"PIPELINE_IDLE  : start");
		// Returning false removes this handler after its first call, so each registration starts
		// the idle pipeline once.
		return false;
	}
}
