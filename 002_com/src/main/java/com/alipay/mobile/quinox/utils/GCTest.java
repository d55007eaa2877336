package com.alipay.mobile.quinox.utils;

/**
 * Tells a watcher each time the collector runs: a sentinel object with no references is
 * finalized at every collection and puts a new sentinel in its place.
 */
public class GCTest {
    public interface GcWatcher {
        void onGc();
    }

    private static volatile GcWatcher sWatcher;

    private static final class Sentinel {
        @Override
        protected void finalize() throws Throwable {
            try {
                GcWatcher watcher = sWatcher;
                if (watcher != null) {
                    watcher.onGc();
                    new Sentinel();
                }
            } finally {
                super.finalize();
            }
        }
    }

    /**
     * A null watcher stops the notices after the next collection.
     */
    public static void setGcWatcher(GcWatcher watcher) {
        boolean start = sWatcher == null;
        sWatcher = watcher;
        if (start && watcher != null) {
            new Sentinel();
        }
    }
}
