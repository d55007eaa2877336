/*
 * Gets or builds the BundleClassLoader for a bundle so that each bundle's loader is built once and
 * other callers wait for it. getOrCreateLoader first checks the shared loader map. It then uses
 * threadLoadingSets, which maps a thread id to the bundle names that thread is loading, to catch a
 * request for a bundle the same thread is already loading. creatingTasks maps a bundle name to its
 * pending BundleCreateTask. createLoaderSync queues one task per name, blocks on that task's
 * monitor until its entry leaves creatingTasks, then reads the result from loaderMap.
 */
package com.alipay.mobile.quinox.classloader;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

final class BundleClassLoaderFactory {
    /**
     * The same map object as HostClassLoader.bundleClassLoaderMap, so a loader published by the
     * tasks is seen by both classes.
     */
    final HashMap loaderMap;
    final BundleManager bundleManager;
    final HostClassLoader hostClassLoader;

    /**
     * The entry is removed just before the task's waiters are notified, and that removal is what
     * ends their wait.
     */
    final ConcurrentHashMap creatingTasks = new ConcurrentHashMap();
    /**
     * Every read and write of this map and its sets holds the map's own lock.
     */
    final HashMap threadLoadingSets = new HashMap();

    /**
     * Static, so only the first create task that reaches a build in the process clears the bundle
     * manager cache, however many factories exist.
     */
    static boolean needsCleanup = true;

    BundleClassLoaderFactory(BundleManager bundleManager, HostClassLoader hostClassLoader) {
        this.bundleManager = bundleManager;
        this.hostClassLoader = hostClassLoader;
        this.loaderMap = hostClassLoader.bundleClassLoaderMap;
    }

    /**
     * With isAsync true (another thread is loading the bundle) and no task still queued, the
     * loader is read from the map at once. Otherwise a task is reused or queued and the caller
     * waits. It returns null when the build failed, the bundle is disabled or the wait was
     * interrupted.
     */
    private BundleClassLoader createLoaderSync(Bundle bundle, String bundleKey, boolean isAsync) {
        TraceLogger.i("BundleClassLoader", "doCreateBundleClassLoader(" + bundleKey + ") start : justWait=" + isAsync);
        BundleCreateTask createTask = null;
        BundleClassLoader result = null;
        createTask = (BundleCreateTask) this.creatingTasks.get(bundleKey);
        if (isAsync && createTask == null) {
            result = (BundleClassLoader) this.loaderMap.get(bundleKey);
        }

        if (null == result) {
            if (createTask == null) {
                createTask = new BundleCreateTask(this, bundle);
                this.creatingTasks.put(bundleKey, createTask);
                // The task checks loaderMap again before building, so queuing here when a loader
                // has just appeared does not build a second one.
                AsyncTaskExecutor.getInstance().executeSerially("Cls_Ldr_Fty", createTask, bundleKey);
            } else {
                TraceLogger.v("BundleClassLoader", "BundleClassLoader(" + bundleKey + ") is already in the creating queue, just wait.");
            }

            synchronized (createTask) {
                TraceLogger.i("BundleClassLoader", "doCreateBundleClassLoader.synchronized(" + bundleKey + ")");
                // This is checked while holding the task's monitor. The finishing side removes the
                // entry before it takes this monitor to notify, so either the entry is already
                // gone here or the notify comes after this thread waits; no wake-up is lost.
                if (!this.creatingTasks.containsKey(bundleKey)) {
                    TraceLogger.v("BundleClassLoader", "BundleClassLoader(" + bundleKey + ") isn't in the creating queue any more. so fast ...");
                } else {
                    try {
                        // Loops instead of waiting once, so a spurious wake-up cannot end the wait
                        // while the same task is still registered.
                        while (this.creatingTasks.get(bundleKey) == createTask) {
                            createTask.wait();
                        }
                        TraceLogger.i("BundleClassLoader", "doCreateBundleClassLoader.wait(" + bundleKey + ") finish.");
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and falls through to the map read, which may
                        // still give null.
                        Thread.currentThread().interrupt();
                        TraceLogger.e("BundleClassLoader", e);
                    }
                }
            }

            result = (BundleClassLoader) this.loaderMap.get(bundleKey);
        }

        TraceLogger.i("BundleClassLoader", "doCreateBundleClassLoader(" + bundleKey + ") end : bundleClassLoader=" + result);
        return result;
    }

    /**
     * Must be called holding threadLoadingSets. Unions every thread's non-empty set into
     * loadingBundles and drops entries whose set is null or empty. On any error it logs and stops,
     * leaving the union partial.
     */
    private void collectLoadingBundles(HashSet loadingBundles) {
        Iterator iterator = this.threadLoadingSets.keySet().iterator();
        while (iterator.hasNext()) {
            try {
                Long thrdID = (Long) iterator.next();
                HashSet nameSet = (HashSet) this.threadLoadingSets.get(thrdID);
                if (nameSet != null && !nameSet.isEmpty()) {
                    loadingBundles.addAll(nameSet);
                } else {
                    iterator.remove();
                }
            } catch (Throwable e) {
                TraceLogger.e("BundleClassLoader", e);
                break;
            }
        }

    }

    /**
     * 获取Bundle对应的BundleClassLoader，不存在时创建，并避免同一线程递归创建
     */
    final BundleClassLoader getOrCreateLoader(Bundle bundle) {
        BundleClassLoader result = null;
        // A bundle without code gets no loader, and null is returned.
        if (bundle.containCode()) {
            String bundleKey = bundle.getName();
            result = (BundleClassLoader) this.loaderMap.get(bundleKey);
            if (result == null) {
                HashSet loadingBundles = new HashSet();//当前正在加载的Bundle

                HashSet nameSet;
                // A snapshot of the names any thread is loading is taken under the same lock that
                // fetches or creates this thread's set.
                Long thrdID = Thread.currentThread().getId();
                synchronized (this.threadLoadingSets) {
                    this.collectLoadingBundles(loadingBundles);
                    nameSet = (HashSet) this.threadLoadingSets.get(thrdID);
                    if (nameSet == null) {
                        nameSet = new HashSet();
                        this.threadLoadingSets.put(thrdID, nameSet);
                    }

                }
                // This thread is already building this bundle, for example through a class load
                // during the bundle's own construction. Waiting on its own task would never end,
                // so null is returned.
                if (nameSet.contains(bundleKey)) {
                    TraceLogger.w("BundleClassLoader", "BundleClassLoader(" + bundleKey + ") is loading in current thread, avoid recursion: " + StringUtil.collection2String(nameSet) + "\r\n", new RuntimeException());
                } else if (loadingBundles.contains(bundleKey)) {
                    // Another thread is building this bundle, so this call waits for that work
                    // instead of starting another.
                    result = this.createLoaderSync(bundle, bundleKey, true);
                } else {
                    synchronized (this.threadLoadingSets) {
                        // Put again because another thread's collectLoadingBundles may have
                        // dropped this thread's set while it was empty, between the two locked
                        // blocks.
                        this.threadLoadingSets.put(thrdID, nameSet);
                        nameSet.add(bundleKey);
                    }
                    try {
                        result = this.createLoaderSync(bundle, bundleKey, false);
                    } finally {
                        synchronized (this.threadLoadingSets) {
                            // Removed in finally, so a failed creation does not leave the name
                            // marked and make later calls on this thread look recursive.
                            nameSet.remove(bundleKey);
                        }
                    }
                }
            } else {
                TraceLogger.v("BundleClassLoader", "BundleClassLoader(" + bundleKey + ") is already exist, no need to create again.");
            }
        }

        return result;
    }
}
