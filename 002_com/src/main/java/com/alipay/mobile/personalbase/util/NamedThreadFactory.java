/*
 * Creates threads named with a fixed prefix plus a counter starting at 1, for example
 * SOCIAL_ORDERED_THREAD_1 and then SOCIAL_ORDERED_THREAD_2, all at the lowest thread priority.
 */
package com.alipay.mobile.personalbase.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
    /**
     * Atomic, so concurrent newThread calls get distinct numbers.
     */
    private AtomicInteger counter = new AtomicInteger(1);
    private String namePrefix;
    private int priority = 1;

    public NamedThreadFactory(String threadNamePrefix) {
        this.namePrefix = threadNamePrefix;
    }

    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, namePrefix + counter.getAndIncrement());
        thread.setPriority(priority);
        return thread;
    }
}
