/*
 * Uncaught-exception handler that logs the failing thread's name and id with the throwable, then
 * logs its stack frames again as one newline-separated string under the same tag. The stored state
 * object is not used here.
 */
package com.alipay.android.phone.gles;

import com.alipay.android.phone.device.Ant3DLog;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    final PlayerState processor;

    CrashHandler(PlayerState p) {
        processor = p;
    }

    public final void uncaughtException(Thread t, Throwable e) {
        Ant3DLog.errorWithThrowable("RenderProcessor", "uncaughtException, thread name = " + t.getName() + ", thread id = " + t.getId(), e);
        StackTraceElement[] stackArray = e.getStackTrace();
        StringBuilder stackStr = new StringBuilder();

        for (int i = 0; i < stackArray.length; ++i) {
            stackStr.append(stackArray[i].toString());
            stackStr.append("\n");
        }

        Ant3DLog.error("RenderProcessor", "uncaughtException stack: \n " + stackStr.toString());
    }
}
