package com.alipay.android.phone.mobilesdk.apm.anr.old;

import android.os.Looper;

/**
 * Carries the main thread's stack at the moment a lag or ANR is detected, so it can be logged
 * and reported as the stack of this error.
 */
public class ANRError extends Error {
    private ANRError(String message, StackTraceElement[] stack) {
        super(message);
        setStackTrace(stack);
    }

    /**
     * The error of the main thread alone: its name and its current stack.
     */
    public static ANRError NewMainOnly() {
        Thread mainThread = Looper.getMainLooper().getThread();
        return new ANRError(mainThread.getName() + " (state = " + mainThread.getState() + ")", mainThread.getStackTrace());
    }
}
