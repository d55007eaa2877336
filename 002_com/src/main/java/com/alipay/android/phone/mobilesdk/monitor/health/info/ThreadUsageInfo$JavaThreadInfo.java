package com.alipay.android.phone.mobilesdk.monitor.health.info;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class ThreadUsageInfo$JavaThreadInfo {


    /**
     * Weak, so a kept sample does not hold a finished thread alive. get() may later return null,
     * and readers check for it.
     */
    public WeakReference   thread;
    public StackTraceElement[] stackTraceElements;


    public ThreadUsageInfo$JavaThreadInfo(Thread thread, StackTraceElement[] stackTraceElements) {
        this.thread = new WeakReference(thread);
        this.stackTraceElements = stackTraceElements;
    }

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("JavaThreadInfo{");
        // Prints "null" once the thread has been collected.
        sb.append("thread=").append(thread.get());
        sb.append(", stackTraceElements=").append(Arrays.toString(stackTraceElements));
        sb.append('}');
        return sb.toString();
    }
}
