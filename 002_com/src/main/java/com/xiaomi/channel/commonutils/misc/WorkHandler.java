/*
 * Delivers a WorkItem's start and end hooks on the given looper, which WorkQueue sets to the main
 * looper. A what of 0 means start, 1 means end, and any other code is ignored.
 */
package com.xiaomi.channel.commonutils.misc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class WorkHandler extends Handler {
    final WorkQueue owner;

    WorkHandler(WorkQueue workQueue, Looper looper) {
        super(looper);
        this.owner = workQueue;
    }

    @Override
    public final void handleMessage(Message msg) {
        WorkItem item = (WorkItem) msg.obj;
        if (msg.what == 0) {
            item.onStart();
        } else if (msg.what == 1) {
            item.onEnd();
        }
        super.handleMessage(msg);
    }
}
