package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.Process;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.PriorityQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TaskScheduleServiceImpl extends TaskScheduleService {
    private static final String TAG = "TaskScheduleService";

    private final EnumMap<ScheduleType, PausableExecutor> executors = new EnumMap<ScheduleType, PausableExecutor>(ScheduleType.class);
    private OrderedExecutor<String> orderedExecutor;
    private ScheduledThreadPoolExecutor scheduledExecutor;
    private PausableExecutor parallelExecutor;
    private final PriorityQueue<IdleTask> idleTasks = new PriorityQueue<IdleTask>();
    private boolean idleHandlerAdded;
    private final LinkedList<Transaction> transactions = new LinkedList<Transaction>();
    private String runningTransactionId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        synchronized (this) {
            for (PausableExecutor executor : executors.values()) {
                executor.shutdown();
            }
            executors.clear();
            if (parallelExecutor != null) {
                parallelExecutor.shutdown();
                parallelExecutor = null;
            }
            if (scheduledExecutor != null) {
                scheduledExecutor.shutdown();
                scheduledExecutor = null;
            }
        }
    }

    @Override
    public synchronized ThreadPoolExecutor acquireExecutor(ScheduleType type) {
        PausableExecutor executor = executors.get(type);
        if (executor == null) {
            int threads;
            switch (type) {
                case URGENT_DISPLAY:
                case URGENT:
                case IO:
                case RPC:
                    threads = 4;
                    break;
                case ORDERED:
                case SYNC:
                    threads = 1;
                    break;
                default:
                    threads = 2;
                    break;
            }
            executor = new PausableExecutor(threads, type.name());
            executors.put(type, executor);
        }
        return executor;
    }

    @Override
    public synchronized OrderedExecutor<String> acquireOrderedExecutor() {
        if (orderedExecutor == null) {
            orderedExecutor = new OrderedExecutor<String>(acquireExecutor(ScheduleType.ORDERED));
        }
        return orderedExecutor;
    }

    @Override
    public synchronized ScheduledThreadPoolExecutor acquireScheduledExecutor() {
        if (scheduledExecutor == null) {
            scheduledExecutor = new ScheduledThreadPoolExecutor(2, new NamedThreadFactory("SCHEDULED"));
        }
        return scheduledExecutor;
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable task, String name, long delay, TimeUnit unit) {
        LoggerFactory.getTraceLogger().debug(TAG, "schedule: " + name + " in " + delay + " " + unit);
        return acquireScheduledExecutor().schedule(task, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable task, String name, long initialDelay, long period, TimeUnit unit) {
        LoggerFactory.getTraceLogger().debug(TAG, "scheduleAtFixedRate: " + name + " every " + period + " " + unit);
        return acquireScheduledExecutor().scheduleAtFixedRate(task, initialDelay, period, unit);
    }

    @Override
    public void parallelExecute(Runnable task, String name) {
        PausableExecutor executor;
        synchronized (this) {
            if (parallelExecutor == null) {
                parallelExecutor = new PausableExecutor(4, "PARALLEL");
            }
            executor = parallelExecutor;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "parallelExecute: " + name);
        executor.execute(task);
    }

    @Override
    public void addIdleTask(Runnable task, String name, int priority) {
        synchronized (idleTasks) {
            idleTasks.add(new IdleTask(task, name, priority));
            if (idleHandlerAdded) {
                return;
            }
            idleHandlerAdded = true;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        IdleTask next;
                        synchronized (idleTasks) {
                            next = idleTasks.poll();
                            if (next == null) {
                                idleHandlerAdded = false;
                                return false;
                            }
                        }
                        LoggerFactory.getTraceLogger().debug(TAG, "idle task: " + next.name);
                        acquireExecutor(ScheduleType.NORMAL).execute(next.task);
                        return true;
                    }
                });
            }
        });
    }

    @Override
    public void pause(ScheduleType type) {
        ((PausableExecutor) acquireExecutor(type)).pause();
    }

    @Override
    public void resume(ScheduleType type) {
        ((PausableExecutor) acquireExecutor(type)).resume();
    }

    @Override
    public void yield(ScheduleType type) {
        ((PausableExecutor) acquireExecutor(type)).setYielded(true);
    }

    @Override
    public void restore(ScheduleType type) {
        ((PausableExecutor) acquireExecutor(type)).setYielded(false);
    }

    @Override
    public ThreadPoolExecutor getOrderedExecutorCore() {
        return acquireExecutor(ScheduleType.ORDERED);
    }

    @Override
    public void addTransaction(Transaction transaction) {
        synchronized (transactions) {
            transactions.add(transaction);
        }
        runNextTransaction();
    }

    @Override
    public void removeTransaction(String id) {
        synchronized (transactions) {
            if (id == null) {
                return;
            }
            if (id.equals(runningTransactionId)) {
                runningTransactionId = null;
            } else {
                Iterator<Transaction> it = transactions.iterator();
                while (it.hasNext()) {
                    if (id.equals(it.next().getId())) {
                        it.remove();
                    }
                }
                return;
            }
        }
        runNextTransaction();
    }

    private void runNextTransaction() {
        final Transaction next;
        synchronized (transactions) {
            if (runningTransactionId != null || transactions.isEmpty()) {
                return;
            }
            next = transactions.removeFirst();
            runningTransactionId = next.getId();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    next.run();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, "transaction " + next.getId(), e);
                    removeTransaction(next.getId());
                }
            }
        });
    }

    static class IdleTask implements Comparable<IdleTask> {
        final Runnable task;
        final String name;
        final int priority;

        IdleTask(Runnable task, String name, int priority) {
            this.task = task;
            this.name = name;
            this.priority = priority;
        }

        @Override
        public int compareTo(IdleTask other) {
            return other.priority - priority;
        }
    }

    static class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();
        private final String name;

        NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "TaskSchedule-" + name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }

    /**
     * A pool whose threads wait before each task while it is paused, and run it at the lowest
     * priority while it is yielded.
     */
    static class PausableExecutor extends ThreadPoolExecutor {
        private final ReentrantLock pauseLock = new ReentrantLock();
        private final Condition unpaused = pauseLock.newCondition();
        private boolean paused;
        private volatile boolean yielded;

        PausableExecutor(int threads, String name) {
            super(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(name));
            allowCoreThreadTimeOut(true);
        }

        @Override
        protected void beforeExecute(Thread t, Runnable r) {
            super.beforeExecute(t, r);
            pauseLock.lock();
            try {
                while (paused) {
                    unpaused.await();
                }
            } catch (InterruptedException e) {
                t.interrupt();
            } finally {
                pauseLock.unlock();
            }
            Process.setThreadPriority(yielded ? Process.THREAD_PRIORITY_LOWEST : Process.THREAD_PRIORITY_BACKGROUND);
        }

        void setYielded(boolean yielded) {
            this.yielded = yielded;
        }

        void pause() {
            pauseLock.lock();
            try {
                paused = true;
            } finally {
                pauseLock.unlock();
            }
        }

        void resume() {
            pauseLock.lock();
            try {
                paused = false;
                unpaused.signalAll();
            } finally {
                pauseLock.unlock();
            }
        }
    }
}
