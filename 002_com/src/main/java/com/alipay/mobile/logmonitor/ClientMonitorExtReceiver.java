/*
 * Forwards any broadcast it receives to ClientMonitorService as a forced log-sync request by
 * building an explicit in-package intent whose action is the package name plus a sync suffix and
 * whose isForce extra is true. If starting the service throws an Exception, the receiver logs it
 * and returns.
 */
package com.alipay.mobile.logmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 *
 * @ClassName: ClientMonitorExtReceiver 
 * @Description: 触发日志强制同步
 */
public class ClientMonitorExtReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		LoggerFactory.getTraceLogger().info("ClientMonitorExtReceiver", "onReceive: " + intent);
		try {
			Intent remoteIntent = new Intent();
	        remoteIntent.setClassName(context, "com.alipay.mobile.logmonitor.ClientMonitorService");
	        remoteIntent.setAction(context.getPackageName() + ".monitor.action.sync.mdaplog");
			remoteIntent.putExtra("isForce", true);
	        try {
	        	// setPackage is guarded on its own, so a Throwable here is ignored and the service
	        	// start still goes ahead.
	        	remoteIntent.setPackage(context.getPackageName());
	        } catch (Throwable e) {
	        }
	        context.startService(remoteIntent);
		} catch (Exception e){
			LoggerFactory.getTraceLogger().info("ClientMonitorExtReceiver", "startService failed: " + e);
		}
	}
}
