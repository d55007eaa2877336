/*
 * A HandlerThread that keeps one Handler on its own looper. The handler is built as soon as the
 * looper is ready and reported as null once the thread is no longer alive.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;

public final class TaskHandlerThread extends HandlerThread {
    private Handler handler;

    public TaskHandlerThread(String str) {
        super(str);
    }

    @Override // android.os.HandlerThread
    protected final void onLooperPrepared() {
        super.onLooperPrepared();
        // Creating the handler here, on the thread itself, means later callers find it ready.
        getHandler();
    }

    public final Handler getHandler() {
        Handler handler2;
        try {
            if (this.handler == null) {
                // HandlerThread.getLooper waits for the looper while the thread is alive, and
                // returns null if the thread is not alive.
                if (getLooper() != null) {
                    this.handler = new Handler(getLooper());
                } else {
                    AlertLog.logInfo("TaskHandlerThread", "TaskHandlerThread getLooper() == null id =" + getId());
                }
            }
            // Dropping a dead thread's handler makes callers see null, which TaskManager answers
            // by starting a new thread.
            if (!isAlive()) {
                this.handler = null;
                AlertLog.logInfo("TaskHandlerThread", "TaskHandlerThread isAlive() false id = " + getId());
            }
            handler2 = this.handler;
        } catch (Exception e) {
            AlertLog.logWarn("TaskHandlerThread", "getHandler Exception", e);
            handler2 = this.handler;
        }
        return handler2;
    }
}
