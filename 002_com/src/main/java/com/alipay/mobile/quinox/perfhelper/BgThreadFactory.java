/*
 * Builds threads for a pool, named "bgexecutor-" plus a counter that starts at 0, and forces each
 * one to be non-daemon with normal priority 5.
 */
package com.alipay.mobile.quinox.perfhelper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class BgThreadFactory implements ThreadFactory {
    AtomicInteger threadNumber = new AtomicInteger(0);

    BgThreadFactory() {
    }

    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "bgexecutor-" + this.threadNumber.getAndIncrement());
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        int i = 5;
        if (thread.getPriority() != 5) {
            thread.setPriority(i);
        }
        return thread;
    }
}
