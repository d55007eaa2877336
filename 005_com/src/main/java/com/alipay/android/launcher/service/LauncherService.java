/*
 * Keeps a started service in the foreground for the launcher process and registers a step counter
 * for that service's lifetime. Static helpers start and stop LauncherService and InnerService
 * through the application context, logging any failure instead of throwing. On creation
 * LauncherService publishes itself in sCore. Unless an error-flag file exists, it then either
 * starts InnerService (API 18 and up) or calls startForeground itself. InnerService puts both
 * services in the foreground under one notification id and then takes LauncherService back out.
 * onDestroy undoes these steps and clears sCore.
 */
package com.alipay.android.launcher.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.alipay.android.phone.o2o.healthcommon.util.PedoMeter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;

/**
 * <p/>
 * LauncherService
 * </p>
 */
public class LauncherService extends Service {
    static final String        TAG                   = LauncherService.class.getSimpleName();

    /**
     * Both services post under this one id, so the same notification is tied to both.
     */
    static final int           NOTIFICATION_ID       = 168816881;

    /**
     * Set in onCreate and cleared at the end of onDestroy; InnerService does nothing while it is
     * null.
     */
    static LauncherService     sCore                 = null;

    /**
     * inner service
     */
    public static class InnerService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCreate() {
            LoggerFactory.getTraceLogger().debug(TAG,
                "InnerService.onCreate");
            super.onCreate();
        }

        @Override
        public void onDestroy() {
            LoggerFactory.getTraceLogger().debug(TAG,
                "InnerService.onDestroy");
            // Exceptions are swallowed so super.onDestroy always runs.
            try {
                stopForeground(true);
                LoggerFactory.getTraceLogger().debug(TAG,
                    "InnerService.stopForeground: " + Build.VERSION.SDK_INT);
            } catch (Exception e) {

            }
            super.onDestroy();
        }

        @SuppressWarnings("deprecation")
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            LoggerFactory.getTraceLogger().debug(TAG,
                "InnerService.onStartCommand");

            // Needs LauncherService to be created first; a null intent skips the foreground steps.
            if (intent != null && sCore != null) {
                try {
                    // 两个服务共用同一通知进入前台，再让LauncherService退出前台
                    sCore.startForeground(NOTIFICATION_ID, new Notification());
                    // Order matters: both services are foreground under NOTIFICATION_ID before
                    // LauncherService leaves with stopForeground(true).
                    startForeground(NOTIFICATION_ID, new Notification());
                    sCore.stopForeground(true);
                    LoggerFactory.getTraceLogger().debug(TAG,
                        "InnerService.startForeground: " + Build.VERSION.SDK_INT);
                } catch (Exception e) {

                }
            }
            // Not recreated after the process is killed unless started again.
            return START_NOT_STICKY;
        }
    }

    public static void startLauncherService() {
        LoggerFactory.getTraceLogger().debug(TAG,
            "LauncherService.startLauncherService");
        try {
            Intent intent = new Intent(
                LauncherApplicationAgent.getInstance().getApplicationContext(),
                LauncherService.class);
            LauncherApplicationAgent.getInstance().getApplicationContext().startService(intent);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG,
                "startLauncherService error", t);
        }

    }

    public static void startInnerService() {
        LoggerFactory.getTraceLogger().debug(TAG,
            "LauncherService.startInnerService");

        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
            InnerService.class);
        try {
            LauncherApplicationAgent.getInstance().getApplicationContext().startService(intent);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG,
                "startInnerService error", t);
        }
    }

    public static void stopLauncherService() {
        LoggerFactory.getTraceLogger().debug(TAG,
            "LauncherService.stopLauncherService");
        try {
            Intent intent = new Intent(
                LauncherApplicationAgent.getInstance().getApplicationContext(),
                LauncherService.class);
            LauncherApplicationAgent.getInstance().getApplicationContext().stopService(intent);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG,
                "stopLauncherService error", t);
        }
    }

    public static void stopInnerService() {

        LoggerFactory.getTraceLogger().debug(TAG,
            "LauncherService.stopInnerService");

        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
            InnerService.class);
        try {
            LauncherApplicationAgent.getInstance().getApplicationContext().stopService(intent);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG,
                "startInnerService error", t);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        // Registered before any other step; unregistered in onDestroy.
        PedoMeter.getInstance(this).register();

        // A LauncherServiceError file in the files directory, or any error while checking for it,
        // skips the foreground steps, but sCore is still set.
        boolean fix = true;
        try {
            File errorFlag = new File(getFilesDir().getAbsolutePath() + File.separator
                                      + "LauncherServiceError");
            if (errorFlag.exists()) {
                fix = false;
            }
        } catch (Throwable t) {
            fix = false;
            LoggerFactory.getTraceLogger().debug(TAG,
                "LauncherService.onCreate ensure LauncherService is not crashed error");
        }
        sCore = this;
        LoggerFactory.getTraceLogger().debug(TAG,
            "LauncherService.onCreate");
        super.onCreate();

        if (fix) {
            // Stopped first so that the following start delivers onStartCommand with sCore already
            // set.
            stopInnerService();
            // Below API 18 the service goes foreground directly with an empty Notification.
            if (Build.VERSION.SDK_INT >= 18) {
                try {
                    startInnerService();
                    LoggerFactory.getTraceLogger().debug(TAG,
                        "LauncherService start InnerService: " + Build.VERSION.SDK_INT);
                } catch (Exception e) {

                }
            } else {
                super.startForeground(NOTIFICATION_ID, new Notification());
            }
        }

    }

    @Override
    public void onDestroy() {
        LoggerFactory.getTraceLogger().debug(TAG,
            "LauncherService.onDestroy");

        PedoMeter.getInstance(this).unRegister();

        // Mirrors the branch in onCreate, and runs even when that branch was skipped.
        if (Build.VERSION.SDK_INT >= 18) {
            stopInnerService();
        } else {
            super.stopForeground(true);
        }
        super.onDestroy();
        // Cleared last, after super.onDestroy.
        sCore = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start requests do nothing here; all setup happens in onCreate.
        return START_NOT_STICKY;
    }

}
