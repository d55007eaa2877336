/*
 * Serializes database writes from any caller onto one background thread. Callers add Runnables to
 * pending under the static lock. The thread started in the constructor installs handler, which
 * drains the queue. Tasks added before handler exists stay pending until the thread's startup
 * message runs them.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.os.Handler;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 搜索数据库的写入队列，保证单线程写入
 */
public final class DbWriteQueue {
    private static DbWriteQueue instance;
    /**
     * Guards pending and the lazy creation of the single queue.
     */
    static final Object lock = new Object();
    private final int writeMessageWhat = 1;
    Queue<Runnable> pending = new LinkedList<Runnable>();
    Handler handler;

    private DbWriteQueue() {
        // The thread sets handler later, so handler can still be null just after construction.
        new Thread(new DbWriteThread(this)).start();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static DbWriteQueue getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // Checked again under the lock so two first callers create only one queue and one
                // thread.
                if (instance == null) {
                    instance = new DbWriteQueue();
                }
            }
        }
        return instance;
    }

    public final void enqueue(Runnable runnable) {
        synchronized (lock) {
            pending.add(runnable);
        }
        // With no handler yet, the task is only stored; it runs once the startup message drains
        // the queue.
        if (handler != null) {
            handler.sendEmptyMessage(writeMessageWhat);
        }
    }
}
