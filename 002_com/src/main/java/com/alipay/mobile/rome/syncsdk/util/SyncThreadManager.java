package com.alipay.mobile.rome.syncsdk.util;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One thread for each kind of sync work, so the tasks of a kind run one after another in the order
 * they were given.
 */
public final class SyncThreadManager {

    public enum ThreadType {
        SYNC_RECEIVE
    }

    private static volatile SyncThreadManager instance;

    private final Map<ThreadType, ExecutorService> executors = new EnumMap<ThreadType, ExecutorService>(ThreadType.class);

    private SyncThreadManager() {
    }

    public static SyncThreadManager getInstance() {
        if (instance == null) {
            synchronized (SyncThreadManager.class) {
                if (instance == null) {
                    instance = new SyncThreadManager();
                }
            }
        }
        return instance;
    }

    public final void executeTask(final ThreadType type, Runnable task) {
        ExecutorService executor;
        synchronized (executors) {
            executor = executors.get(type);
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "sync_" + type.name().toLowerCase());
                        thread.setDaemon(true);
                        return thread;
                    }
                });
                executors.put(type, executor);
            }
        }
        executor.execute(task);
    }
}
