/*
 * Mutable set of public tunables for the app health monitor: time gaps in milliseconds, CPU
 * occupancy thresholds in percent, a sample count, and optional thread-name and stack-trace ignore
 * lists. AppHealthMonitorManager creates one with these defaults and exposes it as its configure
 * field. AppHealthFlushTask reads monitorHealthFlushTimeGap from it on each run. The fields are
 * plain public fields without accessors.
 */
package com.alipay.android.phone.mobilesdk.monitor.health;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class AppHealthMonitorConfigure {

    /**
     * App后台Process存活时长预制间隔(ms)，默认30分钟
     */
    public long monitorProcessAliveTimeGap = TimeUnit.MINUTES.toMillis(30); 
    
    /**
     * App后台CPU高消耗监控时间预制间隔(ms)，默认60分钟
     */
    public long monitorBackgroundCpuTimeGap = TimeUnit.MINUTES.toMillis(60); 
    
    /**
     * App健康度监控周期性检测的时间间隔(ms)，默认10分钟
     */
    public long monitorHealthTickTimeGap = TimeUnit.MINUTES.toMillis(10); 

    /**
     * App对外提供的数据刷新时间间隔(ms)，默认10分钟
     */
    public long monitorHealthFlushTimeGap = TimeUnit.MINUTES.toMillis(10); 
    
    /**
     * App后台CPU高消耗监控忽略的线程名称，默认null
     */
    public String[] monitorBackgroundCpuIgnoreThreads;
    
    /**
     * App后台CPU高消耗监控忽略的线程堆栈，默认null
     */
    public StackTraceElement[] monitorBackgroundCpuIgnoreStackTraces;

    /**
     * 后台CPU占用率(%)，默认20%
     */
    public int monitorBgHighCpuOccupancyRateForProcess = 20; 
    
    /**
     * 后台线程CPU占用率(%)，默认5%
     */
    public int monitorBgHighCpuOccupancyRateForThread = 5; 
    
    /**
     * 后台CPU占用率短周期检测间隔(ms)，默认5分钟
     */
    public long monitorBackgroundCpuShortTimeGap = TimeUnit.MINUTES.toMillis(5); 
    
    /**
     * 后台CPU占用率检测总次数，默认3次
     */
    public int monitorBackgroundCpuSampleCount = 3;
    
    /**
     * Produces a single-line dump of every field for logging.
     */
    @Override
    public final String toString() {
        
        StringBuilder sb = new StringBuilder();
        sb.append("AppHealthMonitorConfigure{");
        // Gaps print as raw milliseconds; for example, the 30-minute default shows as 1800000.
        sb.append("monitorProcessAliveTimeGap=").append(monitorProcessAliveTimeGap);
        sb.append(", monitorBackgroundCpuTimeGap=").append(monitorBackgroundCpuTimeGap);
        sb.append(", monitorHealthTickTimeGap=").append(monitorHealthTickTimeGap);
        sb.append(", monitorHealthFlushTimeGap=").append(monitorHealthFlushTimeGap);
        // For an unassigned array, Arrays.toString yields the text null instead of throwing.
        // Otherwise it lists the elements in brackets, such as [a, b].
        sb.append(", monitorBackgroundCpuIgnoreThreads=").append(Arrays.toString(monitorBackgroundCpuIgnoreThreads));
        sb.append(", monitorBackgroundCpuIgnoreStackTraces=").append(Arrays.toString(monitorBackgroundCpuIgnoreStackTraces));
        sb.append(", monitorBgHighCpuOccupancyRateForProcess=").append(monitorBgHighCpuOccupancyRateForProcess);
        sb.append(", monitorBgHighCpuOccupancyRateForThread=").append(monitorBgHighCpuOccupancyRateForThread);
        sb.append(", monitorBackgroundCpuShortTimeGap=").append(monitorBackgroundCpuShortTimeGap);
        sb.append(", monitorBackgroundCpuSampleCount=").append(monitorBackgroundCpuSampleCount);
        sb.append('}');
        return sb.toString();
    }
}
