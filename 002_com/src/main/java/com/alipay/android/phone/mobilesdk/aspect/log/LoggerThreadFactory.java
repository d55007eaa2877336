/*
 * Supplies the worker thread for AJInvokeLogger's executor, named "aj-logger", non-daemon and at
 * minimum priority so that logging work yields to other threads.
 */
package com.alipay.android.phone.mobilesdk.aspect.log;

import java.util.concurrent.ThreadFactory;

/**
 * factory of threads of executor
 * 
 */
final class LoggerThreadFactory implements ThreadFactory {
    final AJInvokeLogger logger;

    LoggerThreadFactory(AJInvokeLogger logger) {
        this.logger = logger;
    }

    /**
     * new a non-daemon, lowest priority Thread for working
     */
    @Override
    public final Thread newThread(Runnable runnable) {
        // The thread joins the creating thread's group, and a stack size of 0 means no size is
        // requested.
        Thread t = new Thread(Thread.currentThread().getThreadGroup(), runnable, "aj-logger", 0);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.MIN_PRIORITY) {
            t.setPriority(Thread.MIN_PRIORITY);
        }
        return t;
    }
}
