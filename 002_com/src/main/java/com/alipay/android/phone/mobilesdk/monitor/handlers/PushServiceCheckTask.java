/*
 * Runnable that checks whether this package's push process is running NotificationService. If it
 * is not, the task logs a behaviour event carrying the process startup reasons and starts that
 * service with an explicit intent. It takes its Context from a ProcessAliveHandler. Every
 * Throwable is caught and logged, so run never throws to its caller.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogger;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class PushServiceCheckTask implements Runnable {
    
    final ProcessAliveHandler handler;

    public PushServiceCheckTask(ProcessAliveHandler processAliveHandler) {
        this.handler = processAliveHandler;
    }

    public final void run() {
        
        try {
            ActivityManager myManager = (ActivityManager) handler.context.getSystemService(Context.ACTIVITY_SERVICE);
            // Compared with RunningServiceInfo.process, which for a service in the push process is
            // the package name followed by that suffix.
            String pushProcessName = handler.context.getPackageName()+":push";
            boolean notifServiceAlive = false;
            List<RunningServiceInfo> runningService = myManager
                    .getRunningServices(32767);
            for (RunningServiceInfo info : runningService) {
                
                // Both the process name and the service class must match. The same class running
                // in another process does not count as alive.
                if (pushProcessName.equals(info.process)){
                    if ("com.alipay.pushsdk.push.NotificationService".equals(info.service.getClassName())){
                        notifServiceAlive = true;
                        break;
                    }
                }
            }
            
            if (!notifServiceAlive){
                
                Map<String , String > startupReason = LoggerFactory.getProcessInfo().getStartupReason();
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("Push");
                behavor.setSeedID("notification_invoke");
                // A null or empty reason map leaves the event without extra params.
                if (startupReason!=null && !startupReason.isEmpty()){
                    for (Entry<String, String> entry : startupReason.entrySet()) {
                        
                        behavor.addExtParam(entry.getKey(), entry.getValue());
                    }
                }
                BehavorLogger behavorLogger = LoggerFactory.getBehavorLogger();
                // The event is logged before the start attempt, so it is recorded even if
                // startService then throws.
                behavorLogger.event(null, behavor);
                
                LoggerFactory.getTraceLogger().info("ProcessAlive", "check push service status and found Notification is not running, start notify it! process start reason: "+startupReason);
                
                // The component is explicit. The action, made of the package name plus
                // .push.action.START_PUSH_SERVICE_FROM_MONITOR, is what the started service
                // receives in its intent.
                Intent pushServiceIntent = new Intent();
                pushServiceIntent.setComponent(new ComponentName(handler.context.getPackageName(), "com.alipay.pushsdk.push.NotificationService"));
                pushServiceIntent.setAction(handler.context.getPackageName()
                        + ".push.action.START_PUSH_SERVICE_FROM_MONITOR");
                handler.context.startService(pushServiceIntent);
            } else {
                
                LoggerFactory.getTraceLogger().info("ProcessAlive", "check push service status and NotificationService is running.");
            }
        } catch (Throwable e) {
            
            LoggerFactory.getTraceLogger().error("ProcessAlive", "check push status error", e);
        }
    }

}
