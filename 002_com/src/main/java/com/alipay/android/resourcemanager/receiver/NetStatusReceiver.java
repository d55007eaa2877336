/*
 * Starts a resource check on connectivity changes, debounced by a static timestamp that all
 * instances share. The first change after the process starts only records the time. Later changes
 * less than a second after the last accepted one are ignored. An accepted change schedules a
 * NetworkCheckTask unless ResourceCheckStarter reports a check syncing or starting.
 */
package com.alipay.android.resourcemanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alipay.android.resourcemanager.check.ResourceCheckStarter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.TimeUnit;

/**
 * 网络变化receiver
 *
 */
public class NetStatusReceiver extends BroadcastReceiver {

    //上次网络变更
    private static long lastNetChangeTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        //网络变化action
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            //上次为空，赋值后返回
            if (lastNetChangeTime == 0) {
                // This only seeds the timestamp, so the first connectivity broadcast never
                // triggers a check.
                lastNetChangeTime = System.currentTimeMillis();
                return;
            }

            //防抖动，与上次间隔必须不小于1s
            long newTime = System.currentTimeMillis();
            // Rejected events do not move lastNetChangeTime, so the window counts from the last
            // accepted event. Events at 0 s, 0.5 s and 1.2 s are recorded, ignored and accepted in
            // turn.
            if (newTime - lastNetChangeTime < TimeUnit.SECONDS.toMillis(1)) {
                return;
            }

            //赋值last time
            lastNetChangeTime = newTime;

            if (!(ResourceCheckStarter.isSyncing() || ResourceCheckStarter.isStarting())) {
                //防执行排队时间过长，将同步排队设为true，开始下载后设为false
                ResourceCheckStarter.setStarting(true);

                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
                if (null != taskScheduleService) {
                    taskScheduleService.schedule(new NetworkCheckTask(this), "network_change_process", 0, TimeUnit.MILLISECONDS);
                } else {
                    //没成功就重置
                    ResourceCheckStarter.setStarting(false);
                }
            }
        }
    }
}
