/*
 * Runs submitted tasks off the caller's thread on one shared pool of two fixed worker threads.
 * Extra tasks wait in the pool's queue.
 */
package com.belrovia.wealth.transformer.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private final ExecutorService pool;

    ThreadUtil() {
        pool = Executors.newFixedThreadPool(2);
    }

    public static ThreadUtil getInstance() {
        return ThreadUtil$IHolder.instance;
    }

    public void executeInWorkerThread(Runnable command) {
        pool.execute(command);
    }
}
