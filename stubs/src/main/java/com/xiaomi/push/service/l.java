// Stand-in for the timer of a phone maker's push SDK (outside SDK). Only the members the project
// calls.
package com.xiaomi.push.service;

import android.os.SystemClock;

public class l {
    /** A task the timer runs. */
    public abstract static class b implements Runnable {
    }

    /** The timer's clock: milliseconds since boot. */
    public static long a() {
        return SystemClock.elapsedRealtime();
    }
}
