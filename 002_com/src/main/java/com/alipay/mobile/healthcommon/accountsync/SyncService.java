/*
 * The service the sync framework binds for the account set up in AccountHelper. It hands out one
 * process-wide SyncAdapter binder and uses its own creation as a trigger. onCreate migrates step
 * preferences, creates the shared adapter under a lock if it is absent, and then posts a task
 * through APExtStepManager.post2. That task starts sensing with type account_sync via
 * APAlarmProcessor and commits an MdapLogger event.
 */
package com.alipay.mobile.healthcommon.accountsync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.android.phone.businesscommon.healthcommon.util.StepSPProvider;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.MdapLogger;
import com.alipay.mobile.healthcommon.stepcounter.APAlarmProcessor;
import com.alipay.mobile.healthcommon.stepcounter.APExtStepManager;

/**
 * Service for account Sync component
 */
public class SyncService extends Service {

    // sync adapter
    private static SyncAdapter syncAdapter;

    // lock
    private static Object lock = new Object();

    /**
     * Every binding gets the binder of the same static adapter, which all instances of this
     * service in the process share.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // verification
        if (null == syncAdapter) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SyncService onBinder, adapter is null");
            return null;
        } else {
            LoggerFactory.getTraceLogger().info("PedoMeter", "SyncService onBinder");
            return syncAdapter.getSyncAdapterBinder();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LoggerFactory.getTraceLogger().info("PedoMeter", "SyncService onCreate");

        // init step sp
        StepSPProvider.migrateOldSpIfNeeded(this);

        // The lock and the static field keep one adapter per process even if the service is
        // recreated. The adapter keeps the first service instance as its context.
        synchronized (lock) {
            if (null == syncAdapter) {
                syncAdapter = new SyncAdapter(this, true);
            }
        }

        // start sensor as a trigger
        try {
            // Sensing is deferred to the task posted through post2. An exception thrown by post2
            // itself is logged and does not stop onCreate.
            APExtStepManager.post2(new Runnable() {
                @Override
                public void run() {

                    // type parameter
                    String type = "account_sync";

                    // sensor
                    APAlarmProcessor.getInstance(SyncService.this).startSensing(type);

                    // mdap log
                    new MdapLogger("SyncService").addExtParam("type", type).commit();
                }
            });
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerFactory.getTraceLogger().info("PedoMeter", "SyncService onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LoggerFactory.getTraceLogger().info("PedoMeter", "SyncService onStartCommand, flags: " + flags + ", startId: " + startId);
        // The service is not restarted by the system after its process is killed.
        return START_NOT_STICKY;
    }
}
