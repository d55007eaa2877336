/*
 * Broadcast receiver that handles the login and logout actions. For each, it queues
 * EmotionLoginRunnable or EmotionLogoutRunnable on the NORMAL task executor, so the reset work
 * runs after onReceive returns. It also holds the single sync callback that the login task
 * registers. Any other action is ignored.
 */
package com.alipay.mobile.emotion.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.emotion.manager.SyncCallbackImpl;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;

public class EmotionReceiver extends BroadcastReceiver {

	/**
	 * Created once when the class loads, so every login registers this same callback object.
	 */
	static ISyncCallback mSyncCallbackImpl = new SyncCallbackImpl();

	public EmotionReceiver() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.alipay.security.login".equals(intent.getAction())) {
			TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance()
					.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
			// The runnable gets this receiver as its argument, but onReceive returns as soon as
			// the task is queued.
			taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new EmotionLoginRunnable(this));
		} else if ("com.alipay.security.logout".equals(intent.getAction())) {
			TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance()
					.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
			taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new EmotionLogoutRunnable(this));
		}
	}
}
