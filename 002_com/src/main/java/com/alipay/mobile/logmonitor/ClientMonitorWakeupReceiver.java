/*
 * Turns wake-up broadcasts into start requests for ClientMonitorService. A broadcast with the
 * package-scoped command action is unpacked into one service intent whose action comes from the
 * broadcast's own "action" extra. Any other broadcast may first notify the monitor context of an
 * automatic wake-up. It then sends four fixed service actions in this order: traffic/power, log
 * sync, power degrade and step count. Each setPackage and startService call has its own try block,
 * so one failure is logged and never stops the later requests.
 */
package com.alipay.mobile.logmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

/**
 * @ClassName: ClientMonitorWakeupReceiver 
 * @Description: 唤醒后的广播接收器，启动ClientMonitorService的各项任务
 */
public class ClientMonitorWakeupReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent is dropped before logging, so the later getAction and extras calls never
		// see null.
		if (null == intent) {
			return;
		}
		LoggerFactory.getTraceLogger().info("ClientMonitorWakeupReceiver", "onReceive: " + intent);
		String action = intent.getAction();

		// This runs for every non-null intent before either branch is chosen.
		TianyanLoggingStatus.acceptTimeTicksMadly();
		if ((context.getPackageName() + ".monitor.command").equals(action)) {
			if (intent.getExtras() == null) {
				LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", "action == " + action + ", but extras == null");
			} else {
				try {
					Intent localIntent = new Intent(context, ClientMonitorService.class);
					// The extra's value becomes the service action, so the sender picks the
					// service task; if the extra is absent, the action is null.
					localIntent.setAction(intent.getStringExtra("action"));
					localIntent.putExtra("filePath", intent.getStringExtra("filePath"));
					localIntent.putExtra("callStack", intent.getStringExtra("callStack"));
					// When the key is missing, getBoolean gives false, so the service treats the
					// request as not a boot.
					localIntent.putExtra("isBoot", intent.getExtras().getBoolean("isBoot"));
					try {
						localIntent.setPackage(context.getPackageName());
					} catch (Throwable e) {
						LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", e);
					}
					context.startService(localIntent);
					// Once the service start succeeds, the method ends here; if building or
					// starting the intent fails, the catch below logs it and nothing else is sent.
					return;
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", e);
				}
			}
		} else {
			// The three strings are passed to getBackgroundStatus as its possible results; the
			// value here is only used in the log line.
			String backgroundStatus = MonitorUtils.getBackgroundStatus("1", "0", "-");
			StringBuilder sb = new StringBuilder("onReceive");
			sb.append(", backgroundStatus: ").append(backgroundStatus);
			sb.append(", intent: ").append(intent);
			LoggerFactory.getTraceLogger().info("ClientMonitorWakeupReceiver", sb.toString());
			
			// The flag defaults to false, so only senders that set autoWakeup reach the monitor
			// context, and this check ignores the background status.
			if (intent.getBooleanExtra("autoWakeup", false)) {	// 独立于backgroundStatus
				MonitorFactory.getMonitorContext().autoWakeupReceiver();
			}

			// Each of the four requests uses a fresh explicit intent with one action, so the
			// service gets a separate start command per task rather than one combined request.
			Intent localIntent3 = new Intent(context, ClientMonitorService.class);
			localIntent3.setAction(context.getPackageName() + ".monitor.action.MONITOR_TRAFICPOWER");
			try {
				localIntent3.setPackage(context.getPackageName());
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", e);
			}
			try {
				context.startService(localIntent3);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", e);
			}
			
			Intent localIntent4 = new Intent(context, ClientMonitorService.class);
			localIntent4.setAction(context.getPackageName() + ".monitor.action.sync.mdaplog");
			try {
				localIntent4.setPackage(context.getPackageName());
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", e);
			}
			try {
				context.startService(localIntent4);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", e);
			}
			
			// Because this start sits in its own try block, the power-degrade request is still
			// sent even if the log-sync start above threw.
			Intent localIntent1 = new Intent(context, ClientMonitorService.class);
			localIntent1.setAction(context.getPackageName() + ".monitor.action.power.degrade");
			try {
				localIntent1.setPackage(context.getPackageName());
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", e);
			}
			try {
				context.startService(localIntent1);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", e);
			}

			Intent localIntent2 = new Intent(context, ClientMonitorService.class);
			localIntent2.setAction(context.getPackageName() + ".monitor.action.TIME_TO_COUNT_STEP");
			try {
				localIntent2.setPackage(context.getPackageName());
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", e);
			}
			try {
				// This is the last request sent, and it goes out even when all three earlier
				// starts fail.
				context.startService(localIntent2);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("ClientMonitorWakeupReceiver", e);
			}
		}
	}
}
