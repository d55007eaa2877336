/*
 * Snapshot of one process: its parsed stat values in cpuUsageInfo, its ids as strings, and one
 * ThreadUsageInfo per readable thread, all stamped with the same capture time and uptime.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.info;

import java.util.List;

/**
 * The process usage information data object.
 */
public class ProcessUsageInfo {


    /**
     * The process information.
     */
    public String  name;
    public CpuUsageInfo cpuUsageInfo;
    /**
     * Kept as the text of split stat indices 0 and 3, with no numeric conversion.
     */
    public String  pid;
    public String  pPid;
    /**
     * Raw list that sampleProcessUsage fills with ThreadUsageInfo objects. It can hold fewer
     * entries than the process has threads, because unreadable ones are dropped.
     */
    public List    threadUsageInfos;


    /**
     * Timestamp
     */
    public long    captureTime;
    /**
     * Milliseconds elapsed from device boot.
     */
    public long   deviceUptimeMillis;


    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("ProcessUsageInfo{");
        sb.append("name='").append(name).append('\'');
        sb.append(", cpuUsageInfo=").append(cpuUsageInfo);
        sb.append(", pid='").append(pid).append('\'');
        sb.append(", pPid='").append(pPid).append('\'');
        sb.append(", threadUsageInfos=").append(threadUsageInfos);
        sb.append(", captureTime=").append(captureTime);
        sb.append(", deviceUptimeMillis=").append(deviceUptimeMillis);
        sb.append('}');
        return sb.toString();
    }
}
