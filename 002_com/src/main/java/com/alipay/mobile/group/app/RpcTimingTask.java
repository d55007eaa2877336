package com.alipay.mobile.group.app;

/**
 * Runs the red point query of a due timer task on the IO executor.
 */
final class RpcTimingTask implements Runnable {
    final GroupQueryTimerTask timerTask;

    RpcTimingTask(GroupQueryTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    public final void run() {
        timerTask.owner.queryRedPoint();
    }
}
