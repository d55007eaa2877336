/*
 * When the garbage collector finalizes this guard, it sets finished on its thread and wakes it,
 * letting run() return once the heap is empty.
 */
package com.xiaomi.push.service;

final class JobThreadGuard {
    private final DelayedJobThread owner;

    JobThreadGuard(DelayedJobThread owner) {
        this.owner = owner;
    }

    @Override // java.lang.Object
    protected final void finalize() throws Throwable {
        try {
            synchronized (this.owner) {
                this.owner.finished = true;
                this.owner.notify();
            }
        } finally {
            super.finalize();
        }
    }
}
