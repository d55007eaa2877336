package com.alipay.edge.sensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

/**
 * Receives LAUNCHER_TAB_CHANGED through LocalBroadcastManager, which delivers on the main thread.
 * The page switch itself is handed to a background task.
 */
final class LauncherTabReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action == null) return;
        ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).parallelExecute(new TabChangeTask(this, action, intent), "SensorCollect");
    }
}
