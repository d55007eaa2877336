/*
 * Creates pool threads named sync_ plus the given name plus a counter starting at 1, in the thread
 * group of whichever thread built the factory.
 */
package com.alipay.mobile.rome.syncsdk.executor.pool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 为thread设定名字，便于区分
 */
final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;

    NamedThreadFactory(String name) {
        group = Thread.currentThread().getThreadGroup();
        namePrefix = ThreadPoolUtils.syncName(name);
    }

    @Override
    public final Thread newThread(Runnable task) {
        // Name "dispatch-0" gives sync_dispatch-01, then sync_dispatch-02 when an idle-expired
        // thread is replaced; a new Thread inherits daemon state and priority from its creator, so
        // both are reset below.
        final Thread thread = new Thread(group, task, namePrefix + threadNumber.getAndIncrement(), 0);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
