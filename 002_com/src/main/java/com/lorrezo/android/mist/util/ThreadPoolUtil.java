/*
 * Process-wide holder for one ScheduledThreadPoolExecutor with a core size of five, to which
 * background commands are submitted.
 */
package com.lorrezo.android.mist.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ThreadPoolUtil {

    private static ThreadPoolUtil instance;
    private static final Object LOCK = new Object();
    private ExecutorService executor = new ScheduledThreadPoolExecutor(5);

    private ThreadPoolUtil(){

    }

    public static ThreadPoolUtil getInstance() {

        synchronized (LOCK) {
            if (instance == null) {
                instance = new ThreadPoolUtil();
            }
        }
        return instance;
    }

    public void execute(Runnable command) {
        // Runs the command on a pool thread, with no delay.
        executor.execute(command);
    }
}
