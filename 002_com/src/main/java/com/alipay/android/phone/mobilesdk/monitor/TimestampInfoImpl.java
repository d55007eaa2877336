package com.alipay.android.phone.mobilesdk.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.SystemClock;

import com.alipay.mobile.monitor.api.TimestampInfo;

/**
 * The launch and reboot times MonitorFactory hands out, taken once when the process binds the
 * monitor. The device's boot time is the wall clock less the time since boot; the last boot time a
 * launch saw is kept in shared preferences, so the first launch after a reboot can tell.
 */
public class TimestampInfoImpl implements TimestampInfo {
    private static final String PREFS_NAME = "monitor_timestamp_info";
    private static final String KEY_REBOOT_TIME = "device_reboot_time";
    /** Two boot times closer than this (ms) are the same boot: the two clocks are not read at once. */
    private static final long REBOOT_FUZZ = 10000L;

    private final long processLaunchNaturalTime;
    private final long processLaunchElapsedTime;
    private final boolean deviceRebootRecently;
    private final long deviceRebootTime;

    public TimestampInfoImpl(Context context) {
        long now = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime();
        this.processLaunchElapsedTime = Process.getStartElapsedRealtime();
        this.processLaunchNaturalTime = now - (elapsed - this.processLaunchElapsedTime);
        long rebootTime = now - elapsed;
        this.deviceRebootTime = rebootTime;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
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
}
