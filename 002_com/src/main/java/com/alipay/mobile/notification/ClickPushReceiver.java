/*
 * Handles taps on the local reminder. For the "com.alipay.mobile.notify.click" broadcast it hands
 * a ClickPushTask to the framework TaskScheduleService with zero delay, so the app start and the
 * logging run outside onReceive.
 */
package com.alipay.mobile.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.TimeUnit;

public class ClickPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent != null && "com.alipay.mobile.notify.click".equals(intent.getAction())) {
            MicroApplicationContext appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            if (appContext == null) {
                return;
            } else {
                TaskScheduleService taskScheduleService = (TaskScheduleService) appContext.findServiceByInterface(TaskScheduleService.class
                    .getName());
                if (taskScheduleService != null) {
                    // If the scheduler service is not found, the tap is dropped and nothing is
                    // started.
                    taskScheduleService.schedule(new ClickPushTask(this, appContext), "click_push_log", 0, TimeUnit.MILLISECONDS);
                }
            }
        }
    }
}
