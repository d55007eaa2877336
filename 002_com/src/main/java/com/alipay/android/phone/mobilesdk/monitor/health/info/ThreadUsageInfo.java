/*
 * Snapshot of one kernel thread plus the Java threads linked to it. glueJavaThreadInfos fills
 * javaThreadInfos, and sampleCrazyJavaThreads then appends further stack captures. JavaThreadInfo
 * pairs a weakly held Thread with one stack capture.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.info;

import java.util.List;
import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * The thread usage information data object.
 */
public class ThreadUsageInfo {


    /**
     * The thread information.
     */
    public String     name;
    /**
     * pid holds the thread's own id from split stat index 0. It equals the process id only for the
     * main thread, which is how glueJavaThreadInfos recognises that row.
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

    public static class JavaThreadInfo {


        /**
         * Held weakly so a stored sample does not keep a finished thread reachable. Readers check
         * get() for null, and toString prints null once the reference is cleared.
         */
        public WeakReference   thread;
        public StackTraceElement[] stackTraceElements;


        public JavaThreadInfo(Thread thread, StackTraceElement[] stackTraceElements) {
            this.thread = new WeakReference(thread);
            this.stackTraceElements = stackTraceElements;
        }

        @Override public String toString() {
            final StringBuilder sb = new StringBuilder("JavaThreadInfo{");
            sb.append("thread=").append(thread.get());
            sb.append(", stackTraceElements=").append(Arrays.toString(stackTraceElements));
            sb.append('}');
            return sb.toString();
        }
    }
}
