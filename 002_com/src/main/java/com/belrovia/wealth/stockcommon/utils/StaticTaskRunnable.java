/*
 * Wraps a task for ThreadHelper.runAtBg; run calls the wrapped task directly.
 */
package com.belrovia.wealth.stockcommon.utils;

final class StaticTaskRunnable implements Runnable {
    final Runnable runnable;

    StaticTaskRunnable(Runnable task) {
        this.runnable = task;
    }

    public final void run() {
        this.runnable.run();
    }
}
