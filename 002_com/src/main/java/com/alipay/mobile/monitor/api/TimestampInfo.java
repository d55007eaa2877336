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

    /** Wall-clock time (ms) of this process's launch before the current one, 0 if none was seen. */
    long getProcessPreviousLaunchTime();

    /** Whether no earlier launch of this process was seen: the first launch since install or data clear. */
    boolean isProcessLaunchFirstly();

    /** Wall-clock time (ms) at which the client's UI first came up in this process (taken on the first call). */
    long getClientCurrentStartupTime();

    /** Wall-clock time (ms) of the client's startup before the current one, 0 if none was seen. */
    long getClientPreviousStartupTime();
}
