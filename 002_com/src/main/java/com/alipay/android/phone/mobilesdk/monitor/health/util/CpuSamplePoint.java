package com.alipay.android.phone.mobilesdk.monitor.health.util;

/**
 * One reading of three clocks. Two points give the CPU rate and the logged uptime duration.
 */
final class CpuSamplePoint {
    /**
     * CPU time for the sampling point.
     */
    long cpuTime;

    /**
     * Elapsed time for the sampling point.
     */
    long elapsedTime;

    /**
     * Uptime for the sampling point.
     */
    long uptime;

    public CpuSamplePoint(long cpuTime, long elapsedTime, long uptime) {
        this.cpuTime = cpuTime;
        this.elapsedTime = elapsedTime;
        this.uptime = uptime;
    }
}
