/*
 * Makes threads named "utdid:" plus a process-wide counter (utdid:0, utdid:1, and so on) at the
 * priority given to the constructor.
 */
package com.ta.audid.util;

import java.util.concurrent.ThreadFactory;

class NamedThreadFactory implements ThreadFactory {

    private int priority;

    public NamedThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        int count = ExecutorManager.threadCount.getAndIncrement();
        String name = "utdid:" + count;
        Thread t = new Thread(r, name);
        t.setPriority(priority);
        return t;
    }

}
