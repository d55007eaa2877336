/*
 * On a shutdown broadcast, queues a ShutdownTask on the step thread so buffered step readings get
 * flushed to storage; errors are logged, not thrown.
 */
package com.alipay.mobile.healthcommon.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.stepcounter.APExtStepManager;

public class ShutdownReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			APExtStepManager.post2(new ShutdownTask(this, context));
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", "ShutdownReceiver#onReceive error", t);
		}
	}

}
