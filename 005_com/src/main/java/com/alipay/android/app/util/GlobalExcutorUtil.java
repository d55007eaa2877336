package com.alipay.android.app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cashier's background executor: one background thread runs the tasks in turn.
 */
public class GlobalExcutorUtil {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
