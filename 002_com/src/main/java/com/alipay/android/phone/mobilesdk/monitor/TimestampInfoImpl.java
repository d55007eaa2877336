package com.alipay.android.phone.mobilesdk.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.api.TimestampInfo;

/**
 * The launch and reboot times MonitorFactory hands out, taken once when the process binds the
 * monitor. The device's boot time is the wall clock less the time since boot; the last boot time a
 * launch saw is kept in shared preferences, so the first launch after a reboot can tell. Each
 * process's last launch time and the client's last startup time are kept there too.
 */
public class TimestampInfoImpl implements TimestampInfo {
    private static final String PREFS_NAME = "monitor_timestamp_info";
    private static final String KEY_REBOOT_TIME = "device_reboot_time";
    private static final String KEY_PROCESS_LAUNCH_TIME = "process_launch_time_";
    private static final String KEY_CLIENT_STARTUP_TIME = "client_startup_time";
    /** Two boot times closer than this (ms) are the same boot: the two clocks are not read at once. */
    private static final long REBOOT_FUZZ = 10000L;

    private final long processLaunchNaturalTime;
    private final long processLaunchElapsedTime;
    private final boolean deviceRebootRecently;
    private final long deviceRebootTime;
    private final long processPreviousLaunchTime;
    private final SharedPreferences prefs;
    private long clientCurrentStartupTime;
    private long clientPreviousStartupTime;

    public TimestampInfoImpl(Context context) {
        long now = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime();
        this.processLaunchElapsedTime = Process.getStartElapsedRealtime();
        this.processLaunchNaturalTime = now - (elapsed - this.processLaunchElapsedTime);
        long rebootTime = now - elapsed;
        this.deviceRebootTime = rebootTime;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.prefs = prefs;
        String processKey = KEY_PROCESS_LAUNCH_TIME;
        try {
            processKey += LoggerFactory.getProcessInfo().getProcessAlias();
        } catch (Throwable t) {
        }
        this.processPreviousLaunchTime = prefs.getLong(processKey, 0L);
        prefs.edit().putLong(processKey, this.processLaunchNaturalTime).apply();
        long lastRebootTime = prefs.getLong(KEY_REBOOT_TIME, 0L);
        this.deviceRebootRecently = Math.abs(rebootTime - lastRebootTime) >= REBOOT_FUZZ;
        if (this.deviceRebootRecently) {
            prefs.edit().putLong(KEY_REBOOT_TIME, rebootTime).apply();
        }
    }

    /** True in the first launch of the client since the device booted. */
    @Override
    public boolean isDeviceRebootRecently() {
        return deviceRebootRecently;
    }

    @Override
    public long getProcessCurrentLaunchNaturalTime() {
        return processLaunchNaturalTime;
    }

    @Override
    public long getProcessCurrentLaunchElapsedTime() {
        return processLaunchElapsedTime;
    }

    @Override
    public long getDeviceCurrentRebootExactTime() {
        return deviceRebootTime;
    }

    @Override
    public long getProcessPreviousLaunchTime() {
        return processPreviousLaunchTime;
    }

    @Override
    public boolean isProcessLaunchFirstly() {
        return processPreviousLaunchTime == 0;
    }

    /**
     * The first call takes the time and moves the stored startup time to the previous one.
     */
    @Override
    public synchronized long getClientCurrentStartupTime() {
        if (clientCurrentStartupTime == 0) {
            clientPreviousStartupTime = prefs.getLong(KEY_CLIENT_STARTUP_TIME, 0L);
            clientCurrentStartupTime = System.currentTimeMillis();
            prefs.edit().putLong(KEY_CLIENT_STARTUP_TIME, clientCurrentStartupTime).apply();
        }
        return clientCurrentStartupTime;
    }

    @Override
    public synchronized long getClientPreviousStartupTime() {
        getClientCurrentStartupTime();
        return clientPreviousStartupTime;
    }
}
