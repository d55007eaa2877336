package com.alipay.android.phone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The threads of search: the main thread for UI tasks, and executors for background work, disk
 * (io), network and monitor (log) tasks. A task given a key and a delay replaces nothing by itself;
 * removeUiTask and removeNetTask drop the pending tasks of a key. init starts the executors (they
 * also start on first use) and dispose stops them and drops everything pending.
 */
public class ThreadHandler {

    private static final ThreadHandler sInstance = new ThreadHandler();

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Map<String, ScheduledFuture<?>> netTasks = new ConcurrentHashMap<String, ScheduledFuture<?>>();
    private final Map<String, ScheduledFuture<?>> bgTasks = new ConcurrentHashMap<String, ScheduledFuture<?>>();
    private ScheduledExecutorService bgExecutor;
    private ExecutorService ioExecutor;
    private ScheduledExecutorService netExecutor;
    private ExecutorService monitorExecutor;

    public static ThreadHandler getInstance() {
        return sInstance;
    }

    public synchronized void init(Context context) {
        if (bgExecutor == null) {
            bgExecutor = Executors.newSingleThreadScheduledExecutor();
            ioExecutor = Executors.newSingleThreadExecutor();
            netExecutor = Executors.newScheduledThreadPool(2);
            monitorExecutor = Executors.newSingleThreadExecutor();
        }
    }

    private synchronized void ensureStarted() {
        if (bgExecutor == null) {
            init(null);
        }
    }

    public void addUiTask(Runnable task) {
        uiHandler.post(task);
    }

    public void addUiTask(Runnable task, long delayMillis) {
        uiHandler.postDelayed(task, delayMillis);
    }

    /** With runNowOnUiThread set and the caller on the main thread, runs the task at once. */
    public void addUiTask(Runnable task, boolean runNowOnUiThread) {
        if (runNowOnUiThread && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            uiHandler.post(task);
        }
    }

    public void addUiTask(String key, Runnable task, long delayMillis) {
        uiHandler.postAtTime(task, key, SystemClock.uptimeMillis() + delayMillis);
    }

    public void removeUiTask(String key) {
        uiHandler.removeCallbacksAndMessages(key);
    }

    public void addBgTask(Runnable task) {
        ensureStarted();
        bgExecutor.execute(task);
    }

    public void addBgTask(String key, Runnable task, long delayMillis) {
        ensureStarted();
        bgTasks.put(key, bgExecutor.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
    }

    public void addIoTask(Runnable task) {
        ensureStarted();
        ioExecutor.execute(task);
    }

    public void addNetTask(Runnable task) {
        ensureStarted();
        netExecutor.execute(task);
    }

    public void addNetTask(String key, Runnable task, long delayMillis) {
        ensureStarted();
        netTasks.put(key, netExecutor.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
    }

    public void removeNetTask(String key) {
        ScheduledFuture<?> future = netTasks.remove(key);
        if (future != null) {
            future.cancel(false);
        }
    }

    public void addMonitorTask(Runnable task) {
        ensureStarted();
        monitorExecutor.execute(task);
    }

    public synchronized void dispose() {
        uiHandler.removeCallbacksAndMessages(null);
        for (ScheduledFuture<?> future : netTasks.values()) {
            future.cancel(false);
        }
        netTasks.clear();
        for (ScheduledFuture<?> future : bgTasks.values()) {
            future.cancel(false);
        }
        bgTasks.clear();
        if (bgExecutor != null) {
            bgExecutor.shutdown();
            ioExecutor.shutdown();
            netExecutor.shutdown();
            monitorExecutor.shutdown();
            bgExecutor = null;
            ioExecutor = null;
            netExecutor = null;
            monitorExecutor = null;
        }
    }
}
