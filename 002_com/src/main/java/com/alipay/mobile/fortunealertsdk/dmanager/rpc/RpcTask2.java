/*
 * Base for RPC tasks shared by the manager and the runnables. cancel only raises a flag, which the
 * runnables check before doing work. state moves from 0 to 1 when doRun starts and to 2 when the
 * task is done or skipped.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RpcTask2 {
    final AtomicInteger state; // 0: initial, 1: running, 2:done.
    final AtomicBoolean cancelled;
    public RequestTaskManager manager;
    public Runnable runnable;

    public RpcTask2() {
        this.state = new AtomicInteger(0);
        this.cancelled = new AtomicBoolean();
        this.runnable = new TaskRunnable(this);
    }

    protected abstract void doRun();

    public abstract void execute();

    public abstract void onCancel();

    public final void cancel() {
        cancelled.set(true);
    }

    public final void markDone() {
        state.set(2);
    }

}
