package com.alipay.android.phone.mobilesdk.monitor.health.info;

import java.util.List;

/**
 * The thread usage information data object.
 */
public class ThreadUsageInfo {


    /**
     * The thread information.
     */
    public String     name;
    /**
     * Field 0 of the task stat line, which is the thread id. It equals the process pid only for
     * the main thread, and glueJavaThreadInfos relies on that.
     */
    public String     pid;
    public String     pPid;
    public CpuUsageInfo  cpuUsageInfo;


    /**
     * The java threads matched to this thread.
     */
    public List       javaThreadInfos;


    /**
     * Timestamp
     */
    public long       captureTime;
    /**
     * Milliseconds elapsed from device boot.
     */
    public long       deviceUptimeMillis;


    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("ThreadUsageInfo{");
        sb.append("name='").append(name).append('\'');
        sb.append(", pid='").append(pid).append('\'');
        sb.append(", pPid='").append(pPid).append('\'');
        sb.append(", cpuUsageInfo=").append(cpuUsageInfo);
        sb.append(", javaThreadInfos=").append(javaThreadInfos);
        sb.append(", captureTime=").append(captureTime);
        sb.append(", deviceUptimeMillis=").append(deviceUptimeMillis);
        sb.append('}');
        return sb.toString();
    }
}
