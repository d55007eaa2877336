/*
 * Finishes a build started by BundleCreateTask. It registers the new loader with the bundle
 * manager and publishes it in the shared loader map unless the bundle is disabled. It then removes
 * the bundle's creatingTasks entry and wakes the threads waiting on the create task's monitor.
 */
package com.alipay.mobile.quinox.classloader;

import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashSet;

/**
 * 注册已创建的BundleClassLoader并唤醒等待者的任务
 */
final class BundleLoadedTask implements Runnable {
    private final BundleManager bundleManager;
    private final BundleCreateTask createTask;
    private final BundleClassLoader bundleClassLoader;
    final BundleClassLoaderFactory factory;

    BundleLoadedTask(BundleClassLoaderFactory factory, BundleManager bundleManager, BundleCreateTask task, BundleClassLoader loader) {
        this.factory = factory;
        this.createTask = task;
        this.bundleManager = bundleManager;
        this.bundleClassLoader = loader;
    }

    public final void run() {
        HashSet loadingRecord = null;
        Bundle bundle = this.bundleClassLoader.bundle;
        String bundleKey = bundle.getName();
        Long threadId = Thread.currentThread().getId();
        synchronized (this.factory.threadLoadingSets) {
            loadingRecord = (HashSet) this.factory.threadLoadingSets.get(threadId);
            if (loadingRecord == null) {
                loadingRecord = new HashSet();
                this.factory.threadLoadingSets.put(threadId, loadingRecord);
            }

            // Marked as loading on this thread during registration, so a request for the same
            // bundle reached from it counts as recursion instead of waiting on an unfinished task.
            loadingRecord.add(bundleKey);
        }
        try {
            this.bundleManager.registerBundleClassLoader(bundleKey, this.bundleClassLoader);
        } catch (Throwable e) {
            // A registration error is only logged; publishing and waking still go ahead.
            TraceLogger.e("BundleClassLoader", e);
        }
        synchronized (this.factory.threadLoadingSets) {
            loadingRecord.remove(bundleKey);
        }

        if (!bundle.isDisable()) {
            // Put before the creatingTasks entry is removed, so a waiter that wakes and reads the
            // map finds the loader.
            this.factory.loaderMap.put(bundleKey, this.bundleClassLoader);
        }

        this.factory.creatingTasks.remove(bundleKey);
        synchronized (this.createTask) {
            TraceLogger.i("BundleClassLoader", "createBundleClassLoaderAsync.notifyAll(" + bundleKey + ")");
            this.createTask.notifyAll();
        }
    }
}
