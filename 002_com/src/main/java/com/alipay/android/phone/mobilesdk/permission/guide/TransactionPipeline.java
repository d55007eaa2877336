package com.alipay.android.phone.mobilesdk.permission.guide;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the steps of one guide session one after another on the main thread: a step shows a dialog,
 * and the dialog's buttons call nextTransaction() to run the next one. The last step reports the
 * results and calls stop().
 */
final class TransactionPipeline {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> transactions = new ArrayList<Runnable>();
    private int current = -1;
    private boolean running = false;

    /**
     * False while another session runs, so one guide never covers another.
     */
    synchronized boolean start(List<Runnable> steps) {
        if (this.running) {
            return false;
        }
        this.running = true;
        this.transactions.clear();
        this.transactions.addAll(steps);
        this.current = -1;
        nextTransaction();
        return true;
    }

    /**
     * Posts the next step and returns its index, or -1 when no step is left or the pipeline is
     * stopped.
     */
    synchronized int nextTransaction() {
        if (!this.running || this.current + 1 >= this.transactions.size()) {
            return -1;
        }
        this.current++;
        this.handler.post(this.transactions.get(this.current));
        return this.current;
    }

    /**
     * True if a session was running.
     */
    synchronized boolean stop() {
        boolean wasRunning = this.running;
        this.running = false;
        this.transactions.clear();
        this.current = -1;
        return wasRunning;
    }
}
