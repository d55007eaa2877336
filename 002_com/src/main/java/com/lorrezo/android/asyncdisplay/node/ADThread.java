/*
 * Process-wide HandlerThread at display priority, shared through the static TheThread. acquire
 * creates and starts it on first use and returns the cached thread after that. release quits it
 * and clears the reference, so the next acquire starts a new thread. All three static methods
 * synchronize on the class, so acquire, release and the current-thread check do not interleave.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.os.HandlerThread;
import android.os.Looper;

import com.lorrezo.android.asyncdisplay.util.LG;

/**
 * A shared {@link HandlerThread}, held in {@link #TheThread}.
 */
public class ADThread extends HandlerThread {
    private static final String NAME = "ADThread";

    /**
     * Null until the first acquire and again after release.
     */
    static ADThread TheThread;

    ADThread() {
        super(NAME, android.os.Process.THREAD_PRIORITY_DISPLAY);
    }

    static ADThread acquire() {
        synchronized (ADThread.class) {
            if (TheThread == null) {
                TheThread = new ADThread();
                TheThread.start();
                // getLooper on a started HandlerThread waits until its looper is ready, so the log
                // line sees a prepared looper.
                Looper looper = TheThread.getLooper();
                LG.w(NAME, "ADThread.acquire create TheThread: " + TheThread.hashCode()
                        + ", isAlive: " + TheThread.isAlive()
                        + ", looper: " + (looper == null ? "null" : looper.hashCode()));
            }
            Looper looper = TheThread.getLooper();
            LG.w(NAME, "ADThread.acquire return cached TheThread: " + TheThread.hashCode()
                    + ", isAlive: " + TheThread.isAlive()
                    + ", looper: " + (looper == null ? "null" : looper.hashCode()));
            return TheThread;
        }
    }

    static void release() {
        synchronized (ADThread.class) {
            if (TheThread != null) {
                // quit stops the looper, and messages still queued are dropped. The thread may
                // still be alive briefly, which the following log records.
                TheThread.quit();
                Looper looper = TheThread.getLooper();
                LG.w(NAME, "ADThread.release TheThread: " + TheThread.hashCode()
                        + ", isAlive: " + TheThread.isAlive()
                        + ", looper: " + (looper == null ? "null" : looper.hashCode()));
                TheThread = null;
            }
        }
    }

    public static boolean isCurrentADThread() {
        synchronized (ADThread.class) {
            // Returns false whenever no thread is held, because TheThread is null then.
            return Thread.currentThread() == TheThread;
        }
    }
}
