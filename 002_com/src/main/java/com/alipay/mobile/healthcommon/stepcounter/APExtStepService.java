/*
 * Sets up background step counting on creation. It clears the start reason, migrates old
 * preferences, schedules the daily wake-up and non-wake-up alarms, registers a ShutdownReceiver
 * for the shutdown broadcast and adds the account sync task. Each step is guarded so that one
 * failure does not stop the others. Every start command is handed to the step thread as a
 * StartCommandTask. On destruction, the service queues a ServiceDestroyTask before unregistering
 * the receiver.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.alipay.android.phone.businesscommon.healthcommon.util.AlarmManagerUtils;
import com.alipay.android.phone.businesscommon.healthcommon.util.StepSPProvider;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.accountsync.AccountHelper;
import com.alipay.mobile.healthcommon.service.ShutdownReceiver;

public class APExtStepService extends Service {

	private ShutdownReceiver shutdownReceiver;

	/**
	 * The reason is process-wide and written once per service creation: setStartReason ignores
	 * later calls until onCreate resets it to null.
	 */
	static String startReason = null;

	/**
	 * 获取启动原因
	 */
	public static String getStartReason() {
		return startReason;
	}

	/**
	 * 设置启动原因
	 * <p>
	 * 仅当尚未设置启动原因时才修改.
	 * 
	 * @param startReason
	 *            启动原因
	 */
	public static void setStartReason(String startReason) {
		if (APExtStepService.startReason == null) {
			APExtStepService.startReason = startReason;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 重置启动原因
		startReason = null;
		StepSPProvider.migrateOldSpIfNeeded(this);
		try {
			AlarmManagerUtils.scheduleEveryDayAlarms(this);
			AlarmManagerUtils.scheduleEveryDayWakeupAlarm(this);
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", "setAlarmEveryDay error", t);
		}

		try {
			shutdownReceiver = new ShutdownReceiver();
			IntentFilter filter = new IntentFilter(Intent.ACTION_SHUTDOWN);
			// This registration is undone in onDestroy through the shutdownReceiver field; if it
			// fails, the field still holds the instance.
			registerReceiver(shutdownReceiver, filter);
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", "registerReceiver ShutdownReceiver error", t);
		}

		try {
			AccountHelper.addSyncTask(this);
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", "register account sync", t);
		}
	}

	@Override
	public void onDestroy() {
		// The destroy task only queues here and runs later on the step thread, after the log flush
		// and unregistration below.
		APExtStepManager.post2(new ServiceDestroyTask(this));
		LoggerFactory.getLogContext().flush("applog", false);
		if (shutdownReceiver != null) {
			try {
				unregisterReceiver(shutdownReceiver);
			} catch (Throwable t) {
				LoggerFactory.getTraceLogger().error("PedoMeter", t);
			}
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(final Intent intentFinal, final int flags,
			final int startIdFinal) {
		LoggerFactory.getTraceLogger().info("PedoMeter",
				"APExtStepService#onStartCommand " + android.os.Process.myPid() + " "
						+ flags + " " + startIdFinal);
		try {
			// The intent and start id travel to the step thread, so command handling never runs on
			// the main thread.
			APExtStepManager.post2(new StartCommandTask(this, intentFinal,
					startIdFinal));
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", "error", t);
		}
		// 被系统杀死后不自动重建
		return Service.START_NOT_STICKY;
	}
}
