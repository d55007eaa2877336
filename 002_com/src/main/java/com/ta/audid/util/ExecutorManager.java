/*
 * Runs background work on a shared scheduled pool of three low-priority threads. The pool and the
 * singleton are created lazily under the class lock, so concurrent first calls still get a single
 * pool. Callers pass in the future from their previous scheduling, which is cancelled first, so
 * one slot holds at most one pending task.
 */
package com.ta.audid.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorManager {

    private static ExecutorManager instance;
    private static ScheduledExecutorService executor;

    /**
     * Read by NamedThreadFactory so that thread names keep counting up across the whole process.
     */
    final static AtomicInteger threadCount = new AtomicInteger();

    public static ExecutorManager getInstance() {
        synchronized (ExecutorManager.class) {
            if (instance == null) {
                instance = new ExecutorManager();
            }
            return instance;
        }
    }

    /**
     * 创建一个线程池，复用线程池，core=3
     */
    private static ScheduledExecutorService getExecutor() {
        synchronized (ExecutorManager.class) {
            if (executor == null) {
                executor = Executors.newScheduledThreadPool(3, new NamedThreadFactory(Thread.MIN_PRIORITY));
            }
            return executor;
        }
    }

    /**
     * 封装线程池的scheduleAtFixedRate方法，加了去重，如果之前已经有任务，将之前的任务cancel
     */
    public final ScheduledFuture scheduleAtFixedRate2(
            ScheduledFuture prevFuture, Runnable command, long initialDelay,
            long period) {
        if (prevFuture != null) {
            if (!prevFuture.isDone()) {
                // cancel(false) lets a run already in progress finish, but stops any later
                // periodic runs. The delay and period are in milliseconds.
                prevFuture.cancel(false);
            }
        }
        return getExecutor().scheduleAtFixedRate(command, initialDelay, period,
                TimeUnit.MILLISECONDS);
    }

    /**
     * 封装线程池的schedule方法，加了去重，如果之前已经有任务，将之前的任务cancel
     */
    public final ScheduledFuture schedule(ScheduledFuture prevFuture, Runnable command, long delay) {
        if (prevFuture != null) {
            if (!prevFuture.isDone()) {
                // Unlike the periodic variant, this uses cancel(true), which interrupts the
                // earlier task if it is running.
                prevFuture.cancel(true);
            }
        }
        return getExecutor().schedule(command, delay, TimeUnit.MILLISECONDS);
    }

    public void submit(Runnable runnable) {
        try {
            // Exceptions thrown by the task itself are stored in the returned Future, which is
            // discarded here. Only submission failures reach the catch.
            getExecutor().submit(runnable);
        } catch (Throwable e) {
            // 吃掉异常
            e.printStackTrace();
        }
    }
}
