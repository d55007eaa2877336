/*
 * Holds one CPU snapshot for a process or thread, filled by the helper from a /proc stat line,
 * with timestamps set by the caller after parsing. getTotalCpuTime adds the nine time-slice fields
 * and leaves out nice, priority and deviceTotalTimeSlice.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.info;

/**
 * The CPU usage information data object.
 */
public class CpuUsageInfo {


    /**
     * The process information.
     */
    public String name;
    /**
     * Clock-tick counters taken from split stat indices 13 and 14.
     */
    public long   userTimeSlice;
    public long   systemTimeSlice;
    /**
     * Parsed as ints from split indices 18 and 17. They are not counters and take no part in the
     * total.
     */
    public int    nice;
    public int    priority;


    /**
     * The device kernel information.
     */
    public long deviceTotalTimeSlice;


    /**
     * The helper in this document leaves these fields at 0, so for its snapshots the total reduces
     * to user plus system time.
     */
    public long niceTimeSlice;
    public long idleTimeSlice;
    public long iowaitTimeSlice;
    public long irqTimeSlice;
    public long softirqTimeSlice;
    public long stealstolenTimeSlice;
    public long guestTimeSlice;


    /**
     * Timestamp
     */
    public long captureTime;
    /**
     * Milliseconds elapsed from device boot.
     */
    public long deviceUptimeMillis;


    /**
     * Example: a thread with user 120, system 30 and every other slice 0 returns 150.
     */
    public final long getTotalCpuTime() {
        return userTimeSlice + systemTimeSlice + niceTimeSlice + idleTimeSlice + iowaitTimeSlice + irqTimeSlice + softirqTimeSlice + stealstolenTimeSlice + guestTimeSlice;
    }

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("CpuUsageInfo{");
        sb.append("name='").append(name).append('\'');
        sb.append(", userTimeSlice=").append(userTimeSlice);
        sb.append(", systemTimeSlice=").append(systemTimeSlice);
        sb.append(", nice=").append(nice);
        sb.append(", priority=").append(priority);
        sb.append(", niceTimeSlice=").append(niceTimeSlice);
        sb.append(", idleTimeSlice=").append(idleTimeSlice);
        sb.append(", iowaitTimeSlice=").append(iowaitTimeSlice);
        sb.append(", irqTimeSlice=").append(irqTimeSlice);
        sb.append(", softirqTimeSlice=").append(softirqTimeSlice);
        sb.append(", stealstolenTimeSlice=").append(stealstolenTimeSlice);
        sb.append(", guestTimeSlice=").append(guestTimeSlice);
        sb.append(", deviceTotalTimeSlice=").append(deviceTotalTimeSlice);
        sb.append(", captureTime=").append(captureTime);
        sb.append(", deviceUptimeMillis=").append(deviceUptimeMillis);
        sb.append('}');
        return sb.toString();
    }
}
