/*
 * Wraps a task so that ThreadHelper.runTaskAtBg can submit it to its pool; run only calls the
 * wrapped task.
 */
package com.belrovia.wealth.stockcommon.utils;

class InstanceTaskRunnable implements Runnable {
    final ThreadHelper outer;
    final Runnable runnable;

    InstanceTaskRunnable(ThreadHelper helper, Runnable task) {
        this.outer = helper;
        this.runnable = task;
    }

    public void run() {
        this.runnable.run();
    }
}
