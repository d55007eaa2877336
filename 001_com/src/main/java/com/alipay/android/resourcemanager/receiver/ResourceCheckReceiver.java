/*
 * Handles the custom check broadcast at most once per hour per process, tracked by a static
 * timestamp. Each accepted broadcast schedules a ResourceCheckStarter, built with argument 1, to
 * run immediately on the task scheduler. Any failure while scheduling is reported under code 8018.
 */
package com.alipay.android.resourcemanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.resourcemanager.check.ResourceCheckStarter;
import com.alipay.android.resourcemanager.log.LoggerUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.TimeUnit;

public class ResourceCheckReceiver extends BroadcastReceiver {
    private final String TAG = ResourceCheckReceiver.class.getSimpleName();

    /**
     * 上次本receiver执行处理的系统时间
     */
    private static long oldTime = 0;


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // The action is compared without regard to case; any other action is ignored.
        if (action.equalsIgnoreCase("com.eg.android.AlipayGphone.push.action.CHECK")) {
            long newTime = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().debug(TAG, "push notify oldTime = "+ oldTime +" newTime = " + newTime);
            if (newTime - oldTime >= 3600000) //若上次运行已超过1小时
            {
                // Set before scheduling, so a failure also waits the full 3600000 ms (60 × 60 ×
                // 1000) before the next try.
                oldTime = newTime;
                try {
                    TaskScheduleService taskService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(TaskScheduleService.class.getName());
                    // The start runs on the scheduler's thread instead of the broadcast thread.
                    taskService.schedule(new ResourceCheckStarter(1), "ResourceCheckReceiver", 0, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    LoggerUtils.reportException("exception", "8018",
                        "check task fail:" + e.toString());
                }

            }
        }
    }


}
