/*
 * Holds two separate single-thread executors, one for file work and one for patch work, so tasks
 * on each run one at a time in submission order.
 */
package com.alipay.dexpatch.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private static final ExecutorService fileExecutor = Executors.newSingleThreadExecutor();
    private static final ExecutorService patchExecutor = Executors.newSingleThreadExecutor();

    public static ExecutorService getFileExecutor() {
        return fileExecutor;
    }

    public static ExecutorService getPatchExecutor() {
        return patchExecutor;
    }
}
