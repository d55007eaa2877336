/*
 * Handles a scheduled alarm broadcast. It migrates old step preferences if needed, then queues an
 * AlarmTask carrying the intent and context on the step thread.
 */
package com.alipay.mobile.healthcommon.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.healthcommon.util.StepSPProvider;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.stepcounter.APExtStepManager;

/**
 * 触发器
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		try {
			StepSPProvider.migrateOldSpIfNeeded(context);
			APExtStepManager.post2(new AlarmTask(this, intent, context));
		} catch (Throwable t) {
			// Any failure, including one from the migration, is logged rather than thrown out of
			// the receiver.
			LoggerFactory.getTraceLogger().error("PedoMeter", "AlarmReceiver onReceive", t);
		}
	}
}
