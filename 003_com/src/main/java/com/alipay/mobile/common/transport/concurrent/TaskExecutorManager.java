package com.alipay.mobile.common.transport.concurrent;

import android.content.Context;

import com.alipay.mobile.common.transport.utils.NetworkAsyncTaskExecutor;

/**
 * Runs the network library's long tasks (uploads and the like) on the network layer's IO threads.
 */
public class TaskExecutorManager {

    private static volatile TaskExecutorManager instance;

    private TaskExecutorManager() {
    }

    public static TaskExecutorManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TaskExecutorManager.class) {
                if (instance == null) {
                    instance = new TaskExecutorManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        NetworkAsyncTaskExecutor.executeIO(task);
    }
}
