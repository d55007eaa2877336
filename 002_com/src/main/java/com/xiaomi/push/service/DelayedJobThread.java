/*
 * Worker thread that runs ScheduledJob tasks in order of their time, kept in a JobHeap and guarded
 * by this object's monitor. Producers add jobs under that lock and notify. run() waits while the
 * heap is empty, rechecks in short growing waits until the earliest job is due, discards cancelled
 * jobs, and runs each due task outside the lock. quit() or a throwing task stops the thread, and a
 * set finished flag ends it once the heap is empty.
 */
package com.xiaomi.push.service;

import android.os.SystemClock;

final class DelayedJobThread extends Thread {
    /**
     * lastRunTime and running are volatile so other threads can read them without taking the lock.
     */
    volatile long lastRunTime = 0;
    boolean finished;
    JobHeap queue = new JobHeap((byte) 0);
    volatile boolean running = false;
    boolean stopped;
    /**
     * Caps a single wait. It grows by 50 on each early wake-up, up to 500, and returns to 50 once
     * a job becomes due.
     */
    private long waitMs = 50;

    DelayedJobThread(String name, boolean isDaemon) {
        setName(name);
        setDaemon(isDaemon);
        start();
    }

    // Appends the job to the heap, sifts it up by time and wakes the thread; callers hold this lock.
    void addJob(ScheduledJob job) {
        JobHeap heap = this.queue;
        // A full array doubles, for example 256 slots become 512, and existing entries are copied
        // over.
        if (heap.items.length == heap.size) {
            ScheduledJob[] grown = new ScheduledJob[heap.size * 2];
            System.arraycopy(heap.items, 0, grown, 0, heap.size);
            heap.items = grown;
        }
        ScheduledJob[] items = heap.items;
        int last = heap.size;
        heap.size = last + 1;
        items[last] = job;
        int child = heap.size - 1;
        int parent = (child - 1) / 2;
        // Sift-up swaps only on strictly earlier times. At the root, child is 0 and (0 - 1) / 2
        // also truncates to 0, so the loop stops there. For example, child 5 moves to parent 2,
        // then to parent 0.
        while (heap.items[child].time < heap.items[parent].time) {
            ScheduledJob temp = heap.items[child];
            heap.items[child] = heap.items[parent];
            heap.items[parent] = temp;
            child = parent;
            parent = (parent - 1) / 2;
        }
        // Wakes the worker so a job earlier than the one it is waiting on is seen at once.
        notify();
    }

    public final void quit() {
        synchronized (this) {
            this.stopped = true;
            // Pending jobs are dropped. The notify wakes a waiting run() so it sees stopped and
            // returns.
            this.queue.clear();
            notify();
        }
    }

    @Override
    public final void run() {
        while (true) {
            ScheduledJob job;
            synchronized (this) {
                if (this.stopped) {
                    return;
                }
                if (this.queue.size == 0) {
                    // finished is set by JobThreadGuard. The thread exits on it only when no jobs
                    // remain.
                    if (this.finished) {
                        return;
                    }
                    try {
                        wait();
                    } catch (InterruptedException e) {
                    }
                    continue;
                }
                long now = l.a();
                job = this.queue.items[0];
                long delay;
                synchronized (job.lock) {
                    // A cancelled root is removed and the loop restarts, so a cancelled job is
                    // never run.
                    if (job.cancelled) {
                        this.queue.removeAt(0);
                        continue;
                    }
                    delay = job.time - now;
                }
                // For example, with waitMs at 50 and a job due in 300 ms, the thread waits 50,
                // then 100, then 150 and so on. It rechecks the heap each time, so an earlier job
                // or a cancellation is noticed.
                if (delay > 0) {
                    // wait in growing steps, capped at 500 ms
                    if (delay > this.waitMs) {
                        delay = this.waitMs;
                    }
                    this.waitMs += 50;
                    if (this.waitMs > 500) {
                        this.waitMs = 500;
                    }
                    try {
                        wait(delay);
                    } catch (InterruptedException e) {
                    }
                    continue;
                }
                this.waitMs = 50;
                synchronized (job.lock) {
                    int index = 0;
                    if (this.queue.items[0].time != job.time) {
                        index = this.queue.indexOf(job);
                    }
                    if (job.cancelled) {
                        this.queue.removeAt(this.queue.indexOf(job));
                        continue;
                    }
                    long j2 = job.time;
                    synchronized (job.lock) {
                        // lastTime keeps the scheduled time before time is zeroed.
                        job.lastTime = j2;
                    }
                    this.queue.removeAt(index);
                    // A time of 0 makes ScheduledJob.tryClaim return false from now on.
                    job.time = 0;
                }
            }
            try {
                // The task runs after the monitor is released, so producers can add jobs while it
                // runs.
                this.lastRunTime = SystemClock.uptimeMillis();
                this.running = true;
                job.task.run();
                this.running = false;
            } catch (Throwable e) {
                // A throwing task sets stopped and the exception is rethrown, which ends the
                // thread, so no later job runs.
                synchronized (this) {
                    this.stopped = true;
                }
                throw e;
            }
        }
    }
}
