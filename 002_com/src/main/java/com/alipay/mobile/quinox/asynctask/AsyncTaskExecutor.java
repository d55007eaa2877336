package com.alipay.mobile.quinox.asynctask;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The framework's background executors: a pool for parallel tasks, serial queues (one default,
 * others by name), a scheduler and a timer. Each task runs under its name, and a task's
 * exception is logged instead of killing its thread.
 */
public class AsyncTaskExecutor {
    private static final String TAG = "AsyncTaskExecutor";
    private static final AsyncTaskExecutor sInstance = new AsyncTaskExecutor();

    private final ThreadPoolExecutor mExecutor;
    private final ExecutorService mSerialExecutor;
    private final Map<String, ExecutorService> mSerialQueues = new HashMap<String, ExecutorService>();
    private final ScheduledExecutorService mScheduledExecutor;
    private final Timer mTimer = new Timer("AsyncTaskExecutor.Timer", true);

    private static ThreadFactory factory(final String prefix) {
        return new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, prefix + "#" + mCount.getAndIncrement());
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    private AsyncTaskExecutor() {
        int cpus = Runtime.getRuntime().availableProcessors();
        mExecutor = new ThreadPoolExecutor(cpus + 1, cpus * 2 + 1, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), factory("AsyncTaskExecutor"));
        mSerialExecutor = Executors.newSingleThreadExecutor(factory("AsyncTaskExecutor.Serial"));
        mScheduledExecutor = Executors.newScheduledThreadPool(1, factory("AsyncTaskExecutor.Scheduled"));
    }

    public static AsyncTaskExecutor getInstance() {
        return sInstance;
    }

    public Executor getExecutor() {
        return mExecutor;
    }

    private static Runnable named(final Runnable task, final String name) {
        return new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                String old = thread.getName();
                thread.setName(old + "_" + name);
                try {
                    task.run();
                } catch (Throwable t) {
                    TraceLogger.e(TAG, "task " + name + " failed", t);
                } finally {
                    thread.setName(old);
                }
            }
        };
    }

    public void execute(Runnable task, String name) {
        mExecutor.execute(named(task, name));
    }

    public void executeSerially(Runnable task, String name) {
        mSerialExecutor.execute(named(task, name));
    }

    /**
     * Runs the task after the earlier tasks of the named queue.
     */
    public void executeSerially(String queueName, Runnable task, String name) {
        ExecutorService queue;
        synchronized (mSerialQueues) {
            queue = mSerialQueues.get(queueName);
            if (queue == null) {
                queue = Executors.newSingleThreadExecutor(factory("AsyncTaskExecutor." + queueName));
                mSerialQueues.put(queueName, queue);
            }
        }
        queue.execute(named(task, name));
    }

    public ScheduledFuture<?> schedule(Runnable task, String name, long delay, TimeUnit unit) {
        return mScheduledExecutor.schedule(named(task, name), delay, unit);
    }

    /**
     * Runs the task once on the timer thread after delay ms; cancel the returned task to drop it.
     */
    public TimerTask scheduleTimer(Runnable task, String name, long delay) {
        final Runnable wrapped = named(task, name);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                wrapped.run();
            }
        };
        mTimer.schedule(timerTask, delay);
        return timerTask;
    }
}
