/*
 * Runs on the step thread for one alarm: it re-arms the matching daily alarm, starts a one-shot
 * step-counter reading tagged with the alarm kind, then logs that kind.
 */
package com.alipay.mobile.healthcommon.service;

import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.healthcommon.util.AlarmManagerUtils;
import com.alipay.mobile.healthcommon.log.MdapLogger;
import com.alipay.mobile.healthcommon.stepcounter.APAlarmProcessor;

final class AlarmTask implements Runnable {
	final AlarmReceiver receiver;
	final Intent intent;
	final Context context;

	AlarmTask(AlarmReceiver paramAlarmReceiver, Intent paramIntent,
			Context paramContext) {
		this.receiver = paramAlarmReceiver;
		this.intent = paramIntent;
		this.context = paramContext;
	}

	public final void run() {

		// A missing extra yields -1; only 0 and 1 re-arm an alarm, while 2 only labels the
		// reading.
		int alarmType = this.intent.getIntExtra("alarmType", -1);
		if (alarmType == 0) {
			// 1.对于不唤醒
			AlarmManagerUtils.scheduleEveryDayAlarms(context);
		} else if (alarmType == 1) {
			// 2.对于唤醒
			AlarmManagerUtils.scheduleEveryDayWakeupAlarm(context);
		}

		// Any type other than 0, 1 or 2 leaves the label empty, but sensing and logging still run.
		String alarmTypesStr = "";
		if (alarmType == 0) {
			alarmTypesStr = "alarm_no_wakeup";
		} else if (alarmType == 1) {
			alarmTypesStr = "alarm_wakeup";
		} else if (alarmType == 2) {
			alarmTypesStr = "account_sync";
		}
		// 然后进行一次传感器识别步数
		APAlarmProcessor.getInstance(this.context)
				.startSensing(alarmTypesStr);

		// log
		new MdapLogger("AlarmReceiver").addExtParam("type", alarmTypesStr).commit();
	}
}
