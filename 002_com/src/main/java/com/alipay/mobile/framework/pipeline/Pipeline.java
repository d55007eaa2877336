package com.alipay.mobile.framework.pipeline;

import java.util.concurrent.Executor;

/**
 * A named startup pipeline: tasks added before start() wait and run, one after another in order of
 * priority, once it starts; a task added after start() runs at once.
 */
public interface Pipeline {
    void addTask(Runnable task, String name);

    void addTask(Runnable task, String name, int priority);

    void next();

    void setExecutor(Executor executor);

    void start();

    void stop();
}
