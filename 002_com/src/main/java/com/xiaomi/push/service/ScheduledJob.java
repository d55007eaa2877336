/*
 * Heap entry holding a task, its due time and its cancel state. Shared fields are read and written
 * under lock.
 */
package com.xiaomi.push.service;

final class ScheduledJob {
    final Object lock = new Object();
    boolean cancelled;
    long lastTime;
    l.b task;
    long time;
    int type;

    ScheduledJob() {
    }

    /**
     * Always marks the job cancelled. It returns true only if the job was not already cancelled
     * and its time was still positive, so it returns false once the worker has zeroed time.
     */
    public final boolean tryClaim() {
        boolean claimed = true;
        synchronized (this.lock) {
            if (this.cancelled || this.time <= 0) {
                claimed = false;
            }
            this.cancelled = true;
        }
        return claimed;
    }
}
