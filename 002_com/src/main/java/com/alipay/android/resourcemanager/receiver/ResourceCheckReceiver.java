/*
 * Reacts to the push CHECK broadcast by scheduling a ResourceCheckTask at most once an hour, timed
 * by a static lastCheckTime. It does not consult ResourceCheckStarter's syncing or starting flags.
 * Scheduling errors are reported through BehaviorReporter rather than retried.
 */
package com.alipay.android.resourcemanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.TimeUnit;

/**
 * 推送检查
 *
 */
public class ResourceCheckReceiver extends BroadcastReceiver {

    private final String tag = ResourceCheckReceiver.class.getSimpleName();
    /**
     * Starts at 0, so the first push after the process starts always passes the one-hour check.
     */
    private static long lastCheckTime = 0;

    @Override
    public void onReceive(Context context, final Intent intent) {
        String action = intent.getAction();
        if (action.equalsIgnoreCase("com.eg.android.AlipayGphone.push.action.CHECK")) {
            long oldTime = lastCheckTime;
            long newTime = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().debug(tag, "push notify oldTime = " + oldTime + " newTime = " + newTime);

            //一小时内只检查一次
            if (newTime - oldTime < TimeUnit.HOURS.toMillis(1)) {
                return;
            }
            // The time is stamped before scheduling, so a failed schedule still blocks further
            // checks for the next hour.
            lastCheckTime = newTime;

            try {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
                taskScheduleService.schedule(new ResourceCheckTask(this), "ResourceCheckReceiver", 0, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                // This also covers a missing TaskScheduleService, because calling schedule on null
                // throws NullPointerException.
                BehaviorReporter.reportException("exception", "8018", "check task fail:" + e.toString());
            }

        }
    }
}
