/*
 * Runs the client-start setup: registers sync callbacks and two local broadcast receivers, then
 * schedules a delayed payment utility init. run() calls registerSync on five singletons in a fixed
 * order, then adds receivers for country change and tiny-app deletion. Any exception in that first
 * block is logged and run() returns, so the remaining registrations and the delayed task are all
 * skipped. The second block looks up TaskScheduleService and schedules PayUtilInitTask; if the
 * service is absent, the init is skipped without a log.
 */
package com.alipay.mobile.nebulabiz.serviceworker;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.appsync.H5AppCreditGlobal;
import com.alipay.mobile.nebulabiz.appsync.H5NebulaGlobal;
import com.alipay.mobile.nebulabiz.appsync.H5NebulaUsers;
import com.alipay.mobile.nebulabiz.dev.H5BugMeSyncCallback;
import com.alipay.mobile.nebulabiz.receiver.H5LocationChangeReceiver;
import com.alipay.mobile.nebulabiz.receiver.H5TinyAppDeleteReceiver;

import java.util.concurrent.TimeUnit;

public class H5ClientStartedSyncPipeline implements Runnable {
    private static final String TAG = "H5ClientStartedSyncPipeline";
    //注册LBS 回调

    private void initLocationReceiver() {
        // Registered through LocalBroadcastManager, so only broadcasts sent through the same
        // in-process manager reach it; each call registers a new receiver instance.
        IntentFilter locationIntentFilter = new IntentFilter();//接收国家变更的广播
        locationIntentFilter.addAction("com.eg.android.alipay.mobile.common.lbs.countrychanged");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext())
                .registerReceiver(new H5LocationChangeReceiver(), locationIntentFilter);
    }

    private void initTinyAppDeleteReceiver() {
        // Same local-manager registration as the location receiver; calling this twice would
        // deliver each delete broadcast to two receivers.
        IntentFilter intentFilter= new IntentFilter(); //接收小程序删除广播
        intentFilter.addAction("del_small_pro_action");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext())
                .registerReceiver(new H5TinyAppDeleteReceiver(), intentFilter);
    }

    @Override
    public void run() {

        try {
            H5ServiceWorkerUsers.getInstance().registerSync();
            H5BugMeSyncCallback.getInstance().registerSync();//Bugme广播监听
            H5NebulaGlobal.getInstance().registerSync();
            H5NebulaUsers.getInstance().registerSync();
            H5AppCreditGlobal.getInstance().registerSync();
            initLocationReceiver();
            initTinyAppDeleteReceiver();

        } catch(Exception e) {
            H5Log.e(TAG, "init exception", e);
            // Returning here means PayUtilInitTask is never scheduled when any registration fails.
            return;
        }
        try {
            TaskScheduleService service = (TaskScheduleService) H5Utils.findServiceByInterface(TaskScheduleService.class.getName());
            if (null != service){
                // Runs once, 10 seconds later, on the framework's scheduled executor; the task
                // keeps a reference to this pipeline.
                service.acquireScheduledExecutor().schedule(new PayUtilInitTask(this), 10, TimeUnit.SECONDS);
            }
        } catch(Exception e) {
            H5Log.e(TAG, "init exception", e);
        }
    }


}
