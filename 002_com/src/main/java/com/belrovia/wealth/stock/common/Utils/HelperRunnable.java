/*
 * Wraps a task submitted through ThreadHelper and keeps a reference to that helper; run simply
 * delegates to the wrapped task.
 */
package com.belrovia.wealth.stock.common.Utils;

final class HelperRunnable implements Runnable {
    final Runnable task;
    final com.belrovia.wealth.stock.common.Utils.ThreadHelper helper;

    HelperRunnable(com.belrovia.wealth.stock.common.Utils.ThreadHelper handler, Runnable runnable)
    {
        helper = handler;
        task = runnable;
    }

    public final void run()
    {
        task.run();
    }
}
