/*
 * Runs on the executor to build one bundle's BundleClassLoader, with the system class loader as
 * parent, while the bundle name sits in this thread's set in the factory's threadLoadingSets. When
 * a new loader is still wanted, it hands the result to BundleLoadedTask, which publishes it and
 * wakes the waiters. If the bundle is disabled or a loader already exists, this task removes its
 * creatingTasks entry and notifies the waiters itself, as it also does when the constructor
 * throws.
 */
package com.alipay.mobile.quinox.classloader;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashSet;

/**
 * 异步初始化BundleClassLoader的任务
 */
final class BundleCreateTask implements Runnable {
    private final Bundle bundle;
    final BundleClassLoaderFactory factory;

    BundleCreateTask(BundleClassLoaderFactory factory, Bundle bundle) {
        this.factory = factory;
        this.bundle = bundle;
    }

    public final void run() {
        // Raised to 10 (Thread.MAX_PRIORITY) for the build and set to 5 (Thread.NORM_PRIORITY) at
        // the end, not back to the earlier value.
        Thread.currentThread().setPriority(10);
        String bundleKey = this.bundle.getName();
        boolean needNotify = true;

        // A disabled bundle gets no loader; needNotify stays true, so waiters wake and find
        // nothing in the map.
        if (this.bundle.isDisable()) {
            TraceLogger.e("BundleClassLoader", "The bundle is disable : " + this.bundle);
        } else if (this.factory.loaderMap.get(bundleKey) == null) {
            if (BundleClassLoaderFactory.needsCleanup) {
                this.factory.bundleManager.clearCache();
                BundleClassLoaderFactory.needsCleanup = false;
            }

            HashSet loadingRecord = null;
            try {
                Long threadId = Thread.currentThread().getId();
                synchronized (this.factory.threadLoadingSets) {
                    loadingRecord = (HashSet) this.factory.threadLoadingSets.get(threadId);
                    if (loadingRecord == null) {
                        loadingRecord = new HashSet();
                        this.factory.threadLoadingSets.put(threadId, loadingRecord);
                    }

                    // Marks the name for this thread, so a getOrCreateLoader call for this bundle
                    // reached on this thread during construction is treated as recursion and
                    // returns null instead of waiting on this task.
                    loadingRecord.add(bundleKey);
                }

                long beginTimes = System.currentTimeMillis();

                BundleClassLoader loader = new BundleClassLoader(ClassLoader.getSystemClassLoader(), this.bundle, this.factory.bundleManager, this.factory.hostClassLoader);
                long endTimes = System.currentTimeMillis();
                long spendTimes = endTimes - beginTimes;

                TraceLogger.w("BundleClassLoader", "new BundleClassloader: " + this.bundle.getName() + " " + bundle.getSize() + " time: " + spendTimes +" ms");
                // Checked again after the build: if a loader was published in the meantime, the
                // new one is dropped and waiters are notified here.
                if (this.factory.loaderMap.get(bundleKey) == null) {
                    //交给BundleLoadedTask，由它唤醒等待者
                    needNotify = false;
                    BundleLoadedTask makeAvaible = new BundleLoadedTask(this.factory, this.factory.bundleManager, this, loader);
                    AsyncTaskExecutor.getInstance().execute(makeAvaible, "onBundleLoad_" + bundleKey);
                } else {
                    TraceLogger.e("BundleClassLoader", "The bundle is already exist: " + this.bundle);
                }
            } catch (Throwable e) {
                // An error from the constructor is logged; needNotify is still true, so the
                // waiters are woken below with no loader in the map.
                TraceLogger.e("BundleClassLoader", "Failed to new BundleClassLoader(" + bundleKey + ")", e);
            } finally {
                if (loadingRecord != null) {
                    synchronized (this.factory.threadLoadingSets) {
                        // Cleared in finally, so the mark goes even when the build throws.
                        loadingRecord.remove(bundleKey);
                    }
                }
            }

        }
        if (needNotify) {
            // Removed before the notify, so a woken waiter's loop condition is already false.
            this.factory.creatingTasks.remove(bundleKey);
            synchronized (this) {
                TraceLogger.i("BundleClassLoader", "createBundleClassLoaderAsync.notifyAll(" + bundleKey + ")");
                this.notifyAll();
            }
        }

        Thread.currentThread().setPriority(5);
    }
}
