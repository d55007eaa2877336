/*
 * Removes the AsyncClick's global-layout listener from its view, then posts the wrapped task to
 * the given handler, so the task runs only after the listener is detached.
 */
package com.alipay.android.phone.home.util;

import android.os.Handler;

public final class DetachAndPostRunnable implements Runnable {
    final Handler handler;
    final Runnable task;
    final AsyncClick asyncClick;

    public DetachAndPostRunnable(AsyncClick click, Handler handler, Runnable task) {
        asyncClick = click;
        this.handler = handler;
        this.task = task;
    }

    public final void run() {
        AsyncClick.removeLayoutListener(asyncClick.view, asyncClick.layoutListener);
        handler.post(task);
    }
}
