/*
 * Supplies one lazily created, process-wide thread pool whose threads run at background priority
 * and carry "MSSDK" names. getDefaultExecutor builds it on first use with double-checked locking
 * over a volatile field, so concurrent first callers share one instance.
 */
package com.ali.money.shield.mssdk.common.util;

import android.os.Process;
import android.text.TextUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    /**
     * volatile so the unsynchronized first check sees a fully built executor.
     */
    private static volatile ThreadPoolExecutor executor = null;

    static class MssdkThreadFactory implements ThreadFactory {
        int priority = Process.THREAD_PRIORITY_BACKGROUND;
        private final AtomicInteger threadNumber = new AtomicInteger();
        private String namePrefix = "";

        public MssdkThreadFactory(int priority) {
            this.priority = priority;
        }

        public MssdkThreadFactory(int priority, String poolName) {
            this.priority = priority;
            this.namePrefix = poolName;
        }

        /**
         * Thread names look like "MSSDK DefaultPool Thread:0", then ":1" and so on. With poolName
         * "io" they read "MSSDK io Thread:0". The counter belongs to each factory.
         */
        public Thread newThread(Runnable r) {
            StringBuilder threadName = new StringBuilder(32);
            threadName.append("MSSDK ");
            if (!TextUtils.isEmpty(this.namePrefix)) {
                threadName.append(this.namePrefix).append(' ');
            } else {
                threadName.append("DefaultPool ");
            }
            threadName.append("Thread:").append(this.threadNumber.getAndIncrement());
            return new Thread(r, threadName.toString()) {
                @Override
                public void run() {
                    // Priority is set inside run because Process.setThreadPriority changes the
                    // calling thread, so it has to run on the new thread itself.
                    Process.setThreadPriority(MssdkThreadFactory.this.priority);
                    super.run();
                }
            };
        }
    }

    public static ThreadPoolExecutor getDefaultExecutor() {
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                if (executor == null) {
                    ThreadFactory threadFactory = new MssdkThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
                    BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);
                    // The pool has three core threads, three maximum threads and a 128-slot queue.
                    // With 3 tasks running and 128 waiting, the 132nd submission is rejected by
                    // the default policy with RejectedExecutionException.
                    ThreadPoolExecutor defaultExecutor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, workQueue, threadFactory);
                    // Idle core threads exit after 60 seconds, so an unused pool holds no threads.
                    defaultExecutor.allowCoreThreadTimeOut(true);
                    executor = defaultExecutor;
                }
            }
        }
        return executor;
    }
}
