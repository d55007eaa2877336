/*
 * Process-wide singleton whose handler is bound to the main looper, so messages sent to it are
 * handled by TerminateHandler on the main thread.
 */
package com.alipay.android.phone.wallet.standalone;

import android.os.Handler;
import android.os.Looper;

public final class ProcessTerminator {
    private static ProcessTerminator instance;
    public final Handler handler;

    static {
        instance = new ProcessTerminator();
    }

    private ProcessTerminator() {
        this.handler = new TerminateHandler(this, Looper.getMainLooper());
    }

    public static ProcessTerminator getInstance() {
        synchronized (ProcessTerminator.class) {
            return instance;
        }
    }
}
