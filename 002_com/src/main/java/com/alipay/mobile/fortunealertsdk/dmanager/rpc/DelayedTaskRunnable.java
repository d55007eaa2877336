/*
 * Lets a delayed task re-enter its manager: when the handler message fires, run passes the task to
 * processTask, which decides whether it executes.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

/**
 * the runnable to process a delayed rpc task
 */
final class DelayedTaskRunnable implements Runnable {
    final RpcTask2 task;
    final RequestTaskManager manager;

    DelayedTaskRunnable(RequestTaskManager manager, RpcTask2 task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void run() {
        manager.processTask(task);
    }

}
