package com.alipay.mobile.social.rxjava.schedulers;

import com.alipay.mobile.social.rxjava.Scheduler;

import java.util.concurrent.Executor;

public final class Schedulers {
    private Schedulers() {
    }

    /**
     * Runs each piece of work on the given executor.
     */
    public static Scheduler from(Executor executor) {
        return new ExecutorScheduler(executor);
    }

    static final class ExecutorScheduler extends Scheduler {
        final Executor executor;

        ExecutorScheduler(Executor executor) {
            this.executor = executor;
        }

        public void scheduleDirect(Runnable run) {
            this.executor.execute(run);
        }
    }
}
