/*
 * Drains the shared DbWriteQueue on the write thread's looper whenever a message with code 1
 * arrives, running each task in queue order.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.os.Handler;
import android.os.Message;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 用于处理数据库写入的Handler
 */
final class DbWriteHandler extends Handler {
    final DbWriteThread thread;

    DbWriteHandler(DbWriteThread thread) {
        this.thread = thread;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        DbWriteQueue queue = thread.queue;
        // Other codes are ignored; DbWriteQueue.enqueue and the thread's startup message both send
        // code 1.
        if (message.what == 1) {
            // Loops until the queue is empty, so one message can run tasks from several enqueue
            // calls, and later messages then find nothing to do.
            while (!queue.pending.isEmpty()) {
                Runnable task = null;
                // Only the poll is under the lock, so callers can keep enqueuing while a task
                // runs.
                synchronized (DbWriteQueue.lock) {
                    task = queue.pending.poll();
                }
                if (task != null) {
                    // A failing task is logged and the loop goes on with the next one.
                    try {
                        task.run();
                    } catch (Exception e) {
                        LogCatLog.e("searcher-db", e);
                    }
                }
            }
        }
    }
}
