/*
 * Runs a scheduled task. A cancelled task gets onCancel and state 2 without doRun; otherwise state
 * becomes 1 before doRun.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

/**
 * the runnable to execute the task
 */
final class TaskRunnable implements Runnable {

    final RpcTask2 task;
    TaskRunnable(RpcTask2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.cancelled.get()) {
            task.onCancel();
            task.state.set(2);
        } else {
            task.state.set(1);
            task.doRun();
        }

    }
}
