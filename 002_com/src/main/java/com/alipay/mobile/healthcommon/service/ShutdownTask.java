/*
 * Runs on the step thread after a shutdown broadcast and flushes the step manager's in-memory
 * readings into the stored step record, with trace logs around the flush.
 */
package com.alipay.mobile.healthcommon.service;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.stepcounter.APExtStepManager;

final class ShutdownTask implements Runnable {
	final ShutdownReceiver receiver;
	final Context context;

	ShutdownTask(ShutdownReceiver paramShutdownReceiver, Context paramContext) {
		this.receiver = paramShutdownReceiver;
		this.context = paramContext;
	}

	public final void run() {
		LoggerFactory.getTraceLogger().info("PedoMeter", "ShutdownReceiver#onReceive start");
		//然后将在内存中的步数记录到sp中
		APExtStepManager.getInstance(this.context).flush2();
		LoggerFactory.getTraceLogger().info("PedoMeter", "ShutdownReceiver#onReceive end");
	}
}
