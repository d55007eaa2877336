/*
 * Starts a resource check around foreground and background changes. A leave-hint broadcast stamps
 * lastBackgroundTime. A foreground broadcast is dropped unless that stamp exists and at least
 * FG_INTERVAL seconds have passed since it. A broadcast that gets through schedules a
 * BackgroundCheckTask, but only when ResourceCheckStarter reports nothing syncing or starting.
 */
package com.alipay.android.resourcemanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.resourcemanager.check.ResourceCheckStarter;
import com.alipay.android.resourcemanager.model.ResourceConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.TimeUnit;

/**
 * 后台receiver
 *
 */
public class BackgroundStatusReceiver extends BroadcastReceiver {

    /**
     * Held per receiver instance; 0 means this instance has not seen a leave hint yet.
     */
    private long lastBackgroundTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // There is no return here, so a leave hint also falls through and can schedule a check.
        if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(intent.getAction())) {
            lastBackgroundTime = System.currentTimeMillis();
        }

        if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equalsIgnoreCase(intent.getAction())) {
            //未记录过后台时间，或离开后台时间不足间隔时，跳过检查
            if (lastBackgroundTime == 0 || (System.currentTimeMillis() - lastBackgroundTime) < TimeUnit.SECONDS.toMillis(1) * ResourceConfig.FG_INTERVAL) {
                LoggerFactory.getTraceLogger().info(ResourceConfig.TAG, "skip check, as lastBackgroundTime:" + lastBackgroundTime);
                return;
            }
        }

        // The flag is set before scheduling, so broadcasts that arrive while the task waits in the
        // queue do not schedule a second one.
        if (!(ResourceCheckStarter.isSyncing() || ResourceCheckStarter.isStarting())) {
            //防执行排队时间过长，将同步排队设为true，开始下载后设为false
            ResourceCheckStarter.setStarting(true);

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
            if (null != taskScheduleService) {
                taskScheduleService.schedule(new BackgroundCheckTask(this), "background_change_process", 0, TimeUnit.MILLISECONDS);
            } else {
                //没成功就重置
                ResourceCheckStarter.setStarting(false);
            }
        }
    }
}
