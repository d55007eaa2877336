package com.alipay.mobile.monitor.api;

/**
 * Launch and reboot times of the device and the client, as the monitor keeps them.
 */
public interface TimestampInfo {
    /** Whether the device was rebooted shortly before this client launch. */
    boolean isDeviceRebootRecently();

    /** Wall-clock time (ms) at which the current process launched. */
    long getProcessCurrentLaunchNaturalTime();

    /** Time since boot (ms, as SystemClock.elapsedRealtime) at which the current process launched. */
    long getProcessCurrentLaunchElapsedTime();

    /** Wall-clock time (ms) at which the device last booted: the clock less the time since boot. */
    long getDeviceCurrentRebootExactTime();
}
