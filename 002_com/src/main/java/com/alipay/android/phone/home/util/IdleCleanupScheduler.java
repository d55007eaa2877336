/*
 * When run, registers a PendingClickCleaner as an idle handler on the calling thread's queue, so
 * cleanup waits until that queue is idle; it must run on a thread that has a looper.
 */
package com.alipay.android.phone.home.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class IdleCleanupScheduler implements Runnable {
    final HandlerThread thread;
    final Handler handler;
    final AsyncClick asyncClick;

    public IdleCleanupScheduler(AsyncClick click, Handler handler, HandlerThread thread) {
        asyncClick = click;
        this.handler = handler;
        this.thread = thread;
    }

    public final void run() {
        Looper.myQueue().addIdleHandler(new PendingClickCleaner(this, this));
    }
}
