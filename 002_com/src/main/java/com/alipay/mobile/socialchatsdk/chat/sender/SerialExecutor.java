/*
 * Runs submitted tasks one at a time, in submission order, on BackgroundExecutor. Each task is
 * wrapped in a SerialTask that calls scheduleNext when it finishes. active holds the running
 * wrapper and is null when idle.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.LinkedList;
import java.util.concurrent.Executor;

final class SerialExecutor implements Executor {
    Runnable active;

    LinkedList tasks;

    private SerialExecutor() {
        tasks = new LinkedList();
    }

    SerialExecutor(byte ignored) {
        this();
    }

    protected final void scheduleNext() {
        synchronized (this) {
            active = (Runnable) tasks.poll();
            if (active != null) {
                BackgroundExecutor.execute(active);
            }
        }
    }

    public final void execute(final Runnable task) {
        synchronized (this) {
            tasks.offer(new SerialTask(this, task));
            // The queued task waits while another runs; that task's finally block starts it.
            if (active == null) {
                scheduleNext();
            }
        }
    }
}
