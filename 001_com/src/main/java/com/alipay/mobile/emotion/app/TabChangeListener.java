/*
 * Receiver for the launcher tab-changed broadcast that EmotionInitTask registers. When the "data"
 * extra matches the fixed app id, it queues EmotionTabSyncRunnable on the NORMAL executor; every
 * other tab is ignored.
 */
package com.alipay.mobile.emotion.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class TabChangeListener extends BroadcastReceiver {

	public TabChangeListener() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null)
		{
			return;
		}
		
		String appId = intent.getStringExtra("data");
		// Calling equals on the literal means a missing "data" extra (null) simply does not match.
		if(("20000217").equals(appId))
    	{
			TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance()
					.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
			taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new EmotionTabSyncRunnable(this));
    	}
	}

}
