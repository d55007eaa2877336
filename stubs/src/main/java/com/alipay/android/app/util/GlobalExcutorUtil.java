/*
 * Stand-in for the pay engine's background executor: one background thread runs the tasks in
 * turn.
 */
package com.alipay.android.app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlobalExcutorUtil {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
