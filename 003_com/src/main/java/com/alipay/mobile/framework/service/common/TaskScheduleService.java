package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.framework.service.CommonService;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the program's background work: one executor a kind of work (ScheduleType), an ordered
 * executor for work that must run in turn under one key, delayed and periodic tasks, tasks that
 * wait for the main thread to be idle, and transactions (user flows such as guides) that run one
 * after another.
 */
public abstract class TaskScheduleService extends CommonService {

    /**
     * Kind of work; each kind has its own executor.
     */
    public enum ScheduleType {
        URGENT_DISPLAY,
        URGENT,
        NORMAL,
        IO,
        RPC,
        SYNC,
        MMS_HTTP,
        MMS_DJANGO,
        ORDERED
    }

    /**
     * A user flow run after the ones added before it have been removed. Its id names it to
     * removeTransaction once it is over.
     */
    public static abstract class Transaction implements Runnable {
        private static int sCount = 0;
        private final String id;

        public Transaction() {
            synchronized (Transaction.class) {
                sCount++;
                this.id = "Transaction_" + sCount + "_" + System.currentTimeMillis();
            }
        }

        public String getId() {
            return this.id;
        }
    }

    /**
     * The executor for this kind of work.
     */
    public abstract ThreadPoolExecutor acquireExecutor(ScheduleType type);

    /**
     * The executor that runs tasks submitted under one key one after another.
     */
    public abstract OrderedExecutor<String> acquireOrderedExecutor();

    public abstract ScheduledThreadPoolExecutor acquireScheduledExecutor();

    /**
     * Runs the task once after the delay; name tells it in the log.
     */
    public abstract ScheduledFuture<?> schedule(Runnable task, String name, long delay, TimeUnit unit);

    public abstract ScheduledFuture<?> scheduleAtFixedRate(Runnable task, String name, long initialDelay, long period, TimeUnit unit);

    /**
     * Runs the task on a pool of its own, beside the typed executors.
     */
    public abstract void parallelExecute(Runnable task, String name);

    /**
     * Runs the task once the main thread is idle; of waiting tasks, the one of higher priority
     * runs first.
     */
    public abstract void addIdleTask(Runnable task, String name, int priority);

    /**
     * Holds back new tasks of this kind until resume.
     */
    public abstract void pause(ScheduleType type);

    public abstract void resume(ScheduleType type);

    /**
     * Lets this kind's threads run at the lowest priority, so that the screen gets the CPU, until
     * restore.
     */
    public abstract void yield(ScheduleType type);

    public abstract void restore(ScheduleType type);

    /**
     * The executor that the ordered executor runs its tasks on.
     */
    public abstract ThreadPoolExecutor getOrderedExecutorCore();

    /**
     * Queues the transaction; it runs on the main thread once the ones before it are removed.
     */
    public abstract void addTransaction(Transaction transaction);

    /**
     * Ends the transaction of this id (running or waiting), so that the next one may run.
     */
    public abstract void removeTransaction(String id);
}
