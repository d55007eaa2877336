/*
 * Keeps the app in a foreground service under strict device and platform checks, and ties a
 * pedometer registration to the service's lifetime. startLauncherService first reloads the static
 * blacklist flag from config and then starts the service. onStartCommand passes a one-time gate:
 * mHasStartup, the default exception handler check, then shouldStart. After that it goes
 * foreground with a bare Notification and, on API 18 and later, starts InnerService. InnerService
 * applies the same shouldStart gate, goes foreground under the same NOTIFICATION_ID and stops
 * itself at once. onDestroy undoes the pedometer, the foreground state and InnerService, then
 * flushes logs.
 */
package com.alipay.android.launcher.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.healthcommon.util.PedoMeter;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.ActivityLifecycleCallback;
import com.alipay.mobile.quinox.startup.StartupSafeguard;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LauncherService extends Service {
    static final String TAG = LauncherService.class.getSimpleName();
    /**
     * Shared with InnerService, so both services post their foreground notification under one id.
     */
    private static final int NOTIFICATION_ID = 168816881;
    /**
     * Guard per instance: repeated start commands promote this instance to foreground at most
     * once.
     */
    private boolean mHasStartup = false;

    /**
     * Returns true only when a default uncaught-exception handler is installed and its simple
     * class name is neither StatisticalExceptionHandler nor ExceptionHandler. A missing handler,
     * or any error while checking it, gives false and blocks the foreground start.
     */
    private static boolean canHandleException() {
        try {
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (uncaughtExceptionHandler == null) return false;
            if ("StatisticalExceptionHandler".equals(uncaughtExceptionHandler.getClass().getSimpleName())) return false;
            return !"ExceptionHandler".equals(uncaughtExceptionHandler.getClass().getSimpleName());
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "canHandleException error", e);
        }

        return false;
    }

    /**
     * Starts as true, so shouldStart refuses until initInBlackList has run and found no match. If
     * initInBlackList throws before assigning, the previous value is kept.
     */
    private static boolean mIsInBlackList = true;

    // Devices matching the "ForegroundServiceBlackList" config (manufacturer or brand, optionally with "_" + SDK level) are blacklisted.
    private static void initInBlackList() {
        try {
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            String configVal = configService.getConfig("ForegroundServiceBlackList");
            Set<String> targets = new HashSet<>();
            if (!TextUtils.isEmpty(configVal)) {
                // Pieces are not trimmed, so a space after a comma becomes part of that entry.
                // Empty pieces from ",," are skipped.
                String[] elements = configVal.split(",");
                for (String element : elements) {
                    if (!TextUtils.isEmpty(element)) targets.add(element);
                }
            } else {
                // A missing or empty config value falls back to one built-in manufacturer_SDK
                // entry.
                targets.add("xiaomi_23");
            }
            // Exact match against the lower-cased MANUFACTURER or BRAND, alone or with "_" and the
            // SDK level. For example, manufacturer "Abc" on SDK 23 matches "abc" or "abc_23", but
            // not "abc_24". Config entries are not lower-cased, so "Abc" in the config never
            // matches.
            mIsInBlackList = (targets.contains(Build.MANUFACTURER.toLowerCase()) || targets.contains(Build.MANUFACTURER.toLowerCase() + "_" + Build.VERSION.SDK_INT)
                    || targets.contains(Build.BRAND.toLowerCase()) || targets.contains(Build.BRAND.toLowerCase() + "_" + Build.VERSION.SDK_INT));

            LoggerFactory.getTraceLogger().debug(TAG, "device's MANUFACTURER:" + Build.MANUFACTURER + ", BRAND:" +
                    Build.BRAND + ", SDK_INT: " + Build.VERSION.SDK_INT + ", mIsInBlackList: " + mIsInBlackList + ", configVal: " + configVal);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    /**
     * Case-sensitive prefix match of Build.MODEL against a fixed list, e.g. model "BAC-AL00"
     * matches "BAC-". An exception during the check gives false.
     */
    private static boolean isInBlackModel() {
        try {
            List<String> blackList = new ArrayList<>();
            blackList.add("Coolpad A8");
            blackList.add("Coolpad Y91");
            blackList.add("ZUK");
            blackList.add("ONE E1001");
            blackList.add("GN151");
            blackList.add("vivo Y3");
            blackList.add("vivo Y5");
            blackList.add("BAC-");
            blackList.add("ONEPLUS A50");
            blackList.add("Hisense M20");
            blackList.add("PIC-");
            blackList.add("WAS-");

            String model = Build.MODEL;
            for (String item : blackList) {
                if (model.startsWith(item)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().debug(TAG, "device in black list: " + Build.MODEL);
        }
        return false;
    }

    /**
     * Used by both LauncherService and InnerService. Returns true only below Android N, outside
     * both blacklists and without the marker file. Every check runs even after result is false,
     * and any error returns false.
     */
    static boolean shouldStart(Context context) {
        try {
            boolean result = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) result = false;
            if (mIsInBlackList) result = false;
            if (isInBlackModel()) result = false;
            // A "LauncherServiceError" marker file in the files dir disables the service.
            try {
                if (new File(context.getFilesDir().getAbsolutePath() + File.separator + "LauncherServiceError").exists()) {
                    return false;
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().debug(TAG, "LauncherService.onCreate ensure LauncherService is not crashed error");
                // An error while resolving the files dir is treated the same as finding the
                // marker.
                return false;
            }
            return result;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "shouldStart error", e);
        }
        return false;
    }

    /**
     * Reloads mIsInBlackList on the calling thread before the start, so the gate in onStartCommand
     * sees the current config. A failure in startService is logged, not thrown.
     */
    public static void startLauncherService() {
        LoggerFactory.getTraceLogger().debug(TAG, "LauncherService.startLauncherService");
        initInBlackList();
        try {
            Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LauncherService.class);
            LauncherApplicationAgent.getInstance().getApplicationContext().startService(intent);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "startLauncherService error", e);
        }
    }

    /**
     * If the service is running, stopping it leads to onDestroy, which also leaves foreground and
     * stops InnerService.
     */
    public static void stopLauncherService() {
        LoggerFactory.getTraceLogger().debug(TAG, "LauncherService.stopLauncherService");
        try {
            Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LauncherService.class);
            LauncherApplicationAgent.getInstance().getApplicationContext().stopService(intent);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "stopLauncherService error", e);
        }
    }

    /**
     * Called only from onStartCommand, right after this service goes foreground on API 18 and
     * later.
     */
    private static void startInnerService() {
        LoggerFactory.getTraceLogger().debug(TAG, "LauncherService.startInnerService");
        try {
            Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), InnerService.class);
            LauncherApplicationAgent.getInstance().getApplicationContext().startService(intent);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "startInnerService error", e);
        }
    }

    private static void stopInnerService() {
        LoggerFactory.getTraceLogger().debug(TAG, "LauncherService.stopInnerService");
        try {
            Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), InnerService.class);
            LauncherApplicationAgent.getInstance().getApplicationContext().stopService(intent);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "stopInnerService error", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The pedometer is registered once per service instance and unregistered in onDestroy. A
     * registration failure is logged and does not block creation.
     */
    @Override
    public void onCreate() {
        try {
            PedoMeter.getInstance(this).register();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "startPedoMeter error", e);
        }
        LoggerFactory.getTraceLogger().debug(TAG, "LauncherService.onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LoggerFactory.getTraceLogger().debug(TAG, "LauncherService.onDestroy");
        try {
            PedoMeter.getInstance(this).unRegister();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "stopPedoMeter error", e);
        }

        // Also runs when the gate never promoted the service to foreground.
        super.stopForeground(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                // The API level check matches the one in onStartCommand, so InnerService is
                // stopped only where it could have been started.
                stopInnerService();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }

        // Flushes the "applog" log, then the one chosen by null, before the service finishes
        // destroying.
        LoggerFactory.getLogContext().flush("applog", false);
        LoggerFactory.getLogContext().flush(null, false);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with Type "KeepAlive" only log. A null intent, or any other type, goes through
        // the startup gate.
        if (intent == null || !"KeepAlive".equals(intent.getStringExtra("Type"))) {
            // mHasStartup is checked first, so the exception handler check and shouldStart run
            // only until the first successful promotion.
            if (!mHasStartup && canHandleException() && shouldStart(this)) {
                mHasStartup = true;
                LoggerFactory.getTraceLogger().debug(TAG, "LauncherService.onStartCommand.shouldStart");
                // Posts a bare Notification under NOTIFICATION_ID. InnerService, started next,
                // uses the same id.
                super.startForeground(NOTIFICATION_ID, new Notification());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    startInnerService();
                }
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "LauncherService.onStartCommand.shouldNotStart");
            }
        } else {
            LoggerFactory.getTraceLogger().info("SelfKiller", "LauncherService onStartCommand KeepAlive");
            LoggerFactory.getTraceLogger().debug(TAG, "LauncherService.onStartCommand.KeepAlive");
        }

        // Every path returns not sticky, so the system does not recreate the service after killing
        // it.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent){
        super.onTaskRemoved(rootIntent);
        LoggerFactory.getTraceLogger().info(TAG, "onTaskRemoved intent:" + (rootIntent == null ? null : rootIntent.toString()));
        // Only when the task is removed while the app is in the background are StartupSafeguard's
        // pending and crash flags cleared.
        if (ActivityLifecycleCallback.isApplicationInBackground()) {
            LoggerFactory.getTraceLogger().info(TAG, "onTaskRemoved and app is background, cancel startupMonitors.");
            StartupSafeguard.getInstance().setStartupPending(false);
            StartupSafeguard.getInstance().setStartupCrash(false);
        }
    }

    /**
     * Started by LauncherService on API 18 and later. Within one start command it rechecks
     * shouldStart, may go foreground under the shared id, and then asks to stop itself.
     */
    public static class InnerService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCreate() {
            LoggerFactory.getTraceLogger().debug(LauncherService.TAG, "InnerService.onCreate");
            super.onCreate();
        }

        @Override
        public void onDestroy() {
            LoggerFactory.getTraceLogger().debug(LauncherService.TAG, "InnerService.onDestroy");
            try {
                // Clears any foreground state left from onStartCommand, whether or not
                // startForeground succeeded there.
                stopForeground(true);
                LoggerFactory.getTraceLogger().debug(LauncherService.TAG, "InnerService.stopForeground: " + Build.VERSION.SDK_INT);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(LauncherService.TAG, e);
            }

            super.onDestroy();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            LoggerFactory.getTraceLogger().debug(LauncherService.TAG, "InnerService.onStartCommand");
            // The same static gate as LauncherService, so it reads the current mIsInBlackList and
            // marker file.
            if (LauncherService.shouldStart(this)) {
                try {
                    startForeground(LauncherService.NOTIFICATION_ID, new Notification());
                    LoggerFactory.getTraceLogger().debug(LauncherService.TAG, "InnerService.startForeground: " + Build.VERSION.SDK_INT);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn(LauncherService.TAG, e);
                }
            }

            try {
                // Stop is requested on every start, whether or not going foreground succeeded.
                stopSelf();
                LoggerFactory.getTraceLogger().debug(LauncherService.TAG, "InnerService.stopSelf: " + Build.VERSION.SDK_INT);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(LauncherService.TAG, e);
            }

            return START_NOT_STICKY;
        }
    }
}
