/*
 * Worker loop for WorkQueue that polls its blocking queue. For each item it posts a start message,
 * runs execute on this thread and then posts an end message.
 */
package com.xiaomi.channel.commonutils.misc;

import android.os.Handler;
import android.os.Message;

import com.xiaomi.channel.commonutils.logger.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class WorkerThread extends Thread {
    final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    final WorkQueue owner;

    public WorkerThread(WorkQueue processor) {
        super("PackageProcessor");
        this.owner = processor;
    }

    @Override
    public final void run() {
        long waitSeconds;
        // With timeout 5, a poll that waits 5 s and finds nothing returns null and stops the
        // worker; with no timeout the poll waits practically forever.
        if (this.owner.timeout > 0) {
            waitSeconds = this.owner.timeout;
        } else {
            waitSeconds = Long.MAX_VALUE;
        }
        // An interrupt, or an item that throws, is only logged, and the loop keeps polling.
        while (!this.owner.quit) {
            try {
                this.owner.current = (WorkItem) this.queue.poll(waitSeconds, TimeUnit.SECONDS);
                if (this.owner.current != null) {
                    this.owner.handler.sendMessage(this.owner.handler.obtainMessage(0, this.owner.current));
                    this.owner.current.execute();
                    // If execute throws, no end message is sent for that item.
                    this.owner.handler.sendMessage(this.owner.handler.obtainMessage(1, this.owner.current));
                } else if (this.owner.timeout > 0) {
                    // This sets quit, so the loop ends, and a later post creates a new thread.
                    this.owner.stopWorker();
                }
            } catch (InterruptedException e) {
                Logger.logError(e);
            } catch (RuntimeException e) {
                Logger.logError(e);
            }
        }
    }
}
