/*
 * Host class loader that first asks its parent and, when that yields nothing, looks for the class
 * in plugin bundles. The owning bundle is found either through the bundle manager's direct key
 * lookup or through a cached package-prefix index. Its BundleClassLoader comes from
 * bundleClassLoaderMap, or is built through BundleClassLoaderFactory, which shares that map. A
 * per-class-name lock in loadingThreads makes threads searching for the same name take turns and
 * makes a nested search on one thread give up. prepare queues loader creation ahead of time;
 * addBundle and removeBundle drop the cached indexes.
 */
package com.alipay.mobile.quinox.classloader;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.compat.DexCompat;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.LogUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;


import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HostClassLoader extends ClassLoader {
    /**
     * The application's own loader: a PathClassLoader on Android.
     */
    final ClassLoader pathClassLoader;
    /**
     * Maps a bundle name to its published loader; BundleLoadedTask writes it, and this class and
     * the factory read it.
     */
    public final HashMap bundleClassLoaderMap;

    /**
     * 存放PackagePrefixIndex的缓存
     */
    public final HashMap finderCache = new HashMap();
    final BundleManager bundleManager;

    private final LauncherApplication launcherApplication;
    /**
     * Maps a class name to the lock of the thread currently searching the bundles for it.
     */
    private final ConcurrentHashMap loadingThreads = new ConcurrentHashMap();
    /**
     * One instance, made at construction, is thrown for every miss, so no exception or stack trace
     * is built per failed lookup.
     */
    private ClassNotFoundException classNotFoundException;
    private final BundleClassLoaderFactory bundleClassLoaderFactory;
    /**
     * When true, loadClass skips the parent for names starting with "com.alipay" and goes straight
     * to the bundle search.
     */
    private boolean optimizeHostLoading = false;

    public HostClassLoader(ClassLoader parent, Context context, BundleManager bundleManager, ClassLoader classLoader) {
        super(parent);
        this.launcherApplication = (LauncherApplication) context;
        this.bundleManager = bundleManager;
        this.pathClassLoader = classLoader;
        this.bundleClassLoaderMap = new HashMap();
        this.bundleClassLoaderFactory = new BundleClassLoaderFactory(bundleManager, this);
        this.classNotFoundException = new ClassNotFoundException("HostClassLoader");
        // Cleared here; loadClass sets it the first time one of its two startup class names is
        // seen, which turns that check off.
        StartupSafeguard.mShouldOptimizeBootFinishSpeed = false;

        //预先为这些类名登记当前线程的锁
        ThreadRelatedLock dummyLock = ThreadRelatedLock.forThreadId(Thread.currentThread().getId());
        // These names map to the constructing thread, so a bundle search reached for them on that
        // thread finds its own entry and is skipped instead of recursing. Creating the instances
        // below also loads these classes now.
        loadingThreads.put(ThreadRelatedLock.class.getName(), dummyLock);
        loadingThreads.put(new PackagePrefixIndex(null, null).getClass().getName(), dummyLock);
        loadingThreads.put(new BundleClassLoader().getClass().getName(), dummyLock);

        // Read once at construction; later changes in the safeguard do not reach this loader.
        optimizeHostLoading = StartupSafeguard.getInstance().needOptHostClassLoader();
        StringBuilder append = new StringBuilder().append("mNeedOptClassLoader: ").append(optimizeHostLoading);
        TraceLogger.v("HostClassLoader", new StringBuilder().append("mNeedOptClassLoader: ").append(optimizeHostLoading).toString());
    }

    /**
     * Reads and builds under the lock, so at most one index is built per name. bundleKeys is
     * only used when the index is first built; later calls get the
     * cached index whatever keys they pass.
     */
    private PackagePrefixIndex getFinder(String name, Set bundleKeys) {
        PackagePrefixIndex result;
        synchronized (finderCache) {
            result = (PackagePrefixIndex) finderCache.get(name);
            if (result == null) {
                result = new PackagePrefixIndex(bundleManager, bundleKeys);
                finderCache.put(name, result);
            }
        }
        return result;
    }

    /**
     * With checkExportPackage false, it only returns a loader already in the map. With it true, it
     * also builds one through createBundleClassLoader2 when none exists. It returns null for an
     * empty name or when no loader results.
     */
    private BundleClassLoader createBundleClassLoader(String bundleName, boolean checkExportPackage) {
        BundleClassLoader result = null;
        if (!TextUtils.isEmpty(bundleName)) {
            result = (BundleClassLoader) bundleClassLoaderMap.get(bundleName);
            if (result == null && checkExportPackage) {
                if (TextUtils.isEmpty(bundleName)) {
                    TraceLogger.w("HostClassLoader", "createBundleClassLoader(bundleName=" + bundleName + ", className=" + null + "), ignore: bundleName is empty.");
                    return result;
                }
                // A null bundle is passed on; createBundleClassLoader2 logs it and returns null.
                Bundle bundle = bundleManager.getBundleByName(bundleName);
                TraceLogger.d("HostClassLoader", "createBundleClassLoader(bundleName=" + bundleName + ", className=" + null + "), bundle=" + bundle);
                boolean shouldCheckExportPackage = true;

                if (TextUtils.isEmpty(null)) {
                    shouldCheckExportPackage = false;
                }


                if (shouldCheckExportPackage) {
                    PackagePrefixIndex finder = getFinder(bundle.getName(), bundle.getDependNames());
                    List bundleList = finder.findBundlesByClassName(null);
                    if (bundleList == null) {
                        TraceLogger.w("HostClassLoader", "createBundleClassLoader(bundleName=" + bundleName + ", className=" + null + "), ignore: no export-package hit.");
                        return result;
                    }
                }

                result = createBundleClassLoader2(bundle);
            }
        }

        return result;
    }

    /**
     * 为所有含代码且需要初始化的Bundle创建BundleClassLoader
     */
    static void createBundleClassLoaders(HostClassLoader hostClassLoader) {
        // Copied into a list and sorted by the bundles' natural order, so loaders are built in a
        // fixed order. A bundle whose init level is 11110000 is skipped.
        Collection bundles = hostClassLoader.bundleManager.getAllBundles();
        List bundleList = new ArrayList(bundles.size());
        bundleList.addAll(bundles);
        Collections.sort(bundleList);
        for (Bundle bundle : (List<Bundle>) bundleList) {
            if (bundle.containCode() && bundle.getInitLevel() != 11110000) {
                hostClassLoader.createBundleClassLoader2(bundle);
            }
        }
    }

    /**
     * 获取BundleClassLoader，如果不存在则创建
     */
    public final BundleClassLoader createBundleClassLoader2(Bundle bundle) {
        // Returns null for a null bundle, for a bundle without code, or when the factory declines,
        // such as a repeat request for a bundle this thread is already building.
        BundleClassLoader result = null;
        if (bundle == null) {
            TraceLogger.w("HostClassLoader", "createBundleClassLoader(null), ignore.");
        } else if (!bundle.containCode()) {
            TraceLogger.w("HostClassLoader", "createBundleClassLoader(" + bundle + "), ignore: !bundle.containCode()");
        } else {
            TraceLogger.v("HostClassLoader", "Start to createBundleClassLoader(" + bundle + ")");
            result = bundleClassLoaderFactory.getOrCreateLoader(bundle);
            TraceLogger.v("HostClassLoader", "Finished to createBundleClassLoader(" + bundle.getName() + "): classLoader=" + result);
        }

        return result;
    }

    /**
     * Works in two stages. First, the bundle the manager maps directly to className, unless it is
     * a host bundle, has its loader fetched or built and is asked for the class. If that misses,
     * the prefix index for key lists candidate bundles: those with a loader are tried at once, and
     * the rest get loaders built only after every existing loader missed. Returns null when
     * nothing is found.
     */
    public final Class findClassInBundles(String className, String key, Set dependKeys) {
        Class clazz = null;
        Bundle bundle = bundleManager.getBundleByKey(className);
        if (bundle == null || bundleManager.isInHost(bundle.getName())) {
            clazz = null;
        } else {
            BundleClassLoader bundleClassLoader = createBundleClassLoader(bundle.getName(), true);
            if (bundleClassLoader == null) {
                clazz = null;
            } else {
                try {
                    clazz = bundleClassLoader.loadClassFromCurrent(className);
                } catch (ClassNotFoundException e) {
                    // A miss in the direct owner is not final; the index search below still runs.
                    clazz = null;
                }
            }
        }

        if (clazz == null) {
            PackagePrefixIndex finder = getFinder(key, dependKeys);
            List bundleList = finder.findBundlesByClassName(className);
            if (bundleList != null && !bundleList.isEmpty()) {
                List delayList = null;

                // For candidates A (loader exists), B (no loader) and C (loader exists), A and
                // then C are tried; B's loader is built and tried only if both miss.
                for (Iterator bundleIterator = bundleList.iterator(); bundleIterator.hasNext() && clazz == null; ) {
                    Bundle bundle2 = (Bundle) bundleIterator.next();
                    if (!bundleManager.isInHost(bundle2.getName())) {
                        BundleClassLoader existingLoader = createBundleClassLoader(bundle2.getName(), false);
                        if (existingLoader == null) {
                            // For these class prefixes this bundle is never set aside, so looking
                            // up such a class never builds its loader here; an existing loader is
                            // still tried.
                            if ("android-phone-mobilesdk-mtop".equals(bundle2.getName())
                                    && (className.startsWith("com.taobao.android.ssologinwrapper") || className.startsWith("com.taobao.android.sso.")
                                    || className.startsWith("com.alipay.android.phone.mobilesdk.mtopbiz"))) {
                                continue;
                            }

                            if (delayList == null) {
                                delayList = new ArrayList();
                            }

                            delayList.add(bundle2);
                        } else {
                            try {
                                clazz = existingLoader.loadClassFromCurrent(className);
                            } catch (ClassNotFoundException e) {
                                ;
                            }
                        }
                    }
                }

                // Stops at the first loader that returns the class, so this call builds no loaders
                // for the bundles after it in the list.
                if (clazz == null && delayList != null && !delayList.isEmpty()) {
                    for (Iterator delayIterator = delayList.iterator(); delayIterator.hasNext() && clazz == null; ) {
                        Bundle delayBundle = (Bundle) delayIterator.next();
                        BundleClassLoader createdLoader = createBundleClassLoader2(delayBundle);
                        if (createdLoader == null) {
                            if (LogUtil.isDebug()) {
                                StringBuilder append = new StringBuilder().append("Finished to createBundleClassLoader(").append(
                                        delayBundle.getName()).append("): bundleClassLoader=").append(createdLoader).append(
                                        ", className=").append(className);
                            }
                        } else {
                            try {
                                clazz = createdLoader.loadClassFromCurrent(className);
                            } catch (ClassNotFoundException e) {
                                ;
                            }
                        }
                    }
                }
            }
        }

        return clazz;
    }

    /**
     * 根据bundleName获取ClassLoader
     * 如果是Host自身插件就返回当前的PathClassLoader
     * 否则返回bundle对应的BundleClassLoader
     */
    public final ClassLoader getClassLoaderForBundle(String bundleName, boolean createBundleClassLoaderIfAbsent) {
        // An empty name gives null, and host bundles share the app's pathClassLoader. With the
        // flag false, a bundle whose loader is not yet built gives null; with it true, a failed
        // build falls back to pathClassLoader.
        ClassLoader result = null;
        if (!TextUtils.isEmpty(bundleName)) {
            if (bundleManager.isInHost(bundleName)) {
                result = pathClassLoader;
            } else {
                result = createBundleClassLoader(bundleName, createBundleClassLoaderIfAbsent);
                if (result == null && createBundleClassLoaderIfAbsent) {
                    result = pathClassLoader;
                    TraceLogger.w("HostClassLoader", "Failed to create BundleClassLoader(bundleName=" + bundleName + ",className=" + null + "). return PathClassLoader instead.");
                }
            }
        }

        return result;
    }

    @Override
    protected Class loadClass(String className, boolean resolve) throws ClassNotFoundException {
        Class result = null;
        // Only before startup completes and only until the flag below is set: the first of these
        // two names requested is recorded with the launcher application.
        if (!StartupSafeguard.mLauncherActivated && !this.launcherApplication.bootFinish() && !StartupSafeguard.mShouldOptimizeBootFinishSpeed) {
            if ("com.alipay.android.app.MspService".equals(className) || "com.alipay.android.app.TransProcessPayActivity".equals(className)) {
                this.launcherApplication.setFirstClass(className);
                StartupSafeguard.mShouldOptimizeBootFinishSpeed = true;
            }
        }

        // Names that DexCompat.isSupportV4Class matches are always refused, before the parent is
        // asked.
        if (DexCompat.isSupportV4Class(className)) {
            throw new ClassNotFoundException("HostClassLoader failed to load class: " + className);
        } else {
            if (this.optimizeHostLoading && className.startsWith("com.alipay")) {
                result = null;
            } else {
                try {
                    // The parent's ClassNotFoundException is swallowed; null moves the lookup on
                    // to the bundles.
                    result = super.loadClass(className, resolve);
                } catch (ClassNotFoundException e) {
                    ;
                }
            }

            boolean needLoadFromBundle = result == null;
            if (result == null) {
                String key = "android-phone-mobilesdk-quinox";
                Set dependKeys = this.bundleManager.getBundleKeys();
                // A class with no direct owner is searched for only when the prefix index built
                // from all bundle keys names at least one candidate. For example, a name matching
                // no prefix sets needLoadFromBundle to false and the shared exception is thrown
                // without taking any lock.
                if (this.bundleManager.getBundleByKey(className) == null) {
                    PackagePrefixIndex finder = getFinder(key, dependKeys);
                    List bundleList = finder.findBundlesByClassName(className);
                    if (bundleList == null || bundleList.isEmpty()) {
                        needLoadFromBundle = false;
                    }
                }

                if (needLoadFromBundle) {
                    ThreadRelatedLock threadLock = null;

                    //同一类名在不同线程间串行加载，同一线程重入时直接放弃
                    try {
                        long currentThreadId = Thread.currentThread().getId();
                        // No entry: this thread registers its own lock and searches. Another
                        // thread's entry: wait on that lock, then search. This thread's own entry:
                        // a nested load, so it is not searched and the class is not found. The
                        // entry is cleared after the search.
                        ThreadRelatedLock lock = ThreadRelatedLock.forThreadId(currentThreadId);
                        ThreadRelatedLock dummyLock = (ThreadRelatedLock) this.loadingThreads.putIfAbsent(className, lock);
                        if (dummyLock == null) {
                            threadLock = lock;
                        } else if (currentThreadId != dummyLock.threadId) {
                            threadLock = dummyLock;
                        }

                        if (threadLock != null) {
                            try {
                                synchronized (threadLock) {
                                    // Holding threadLock means a second thread asking for the same
                                    // name blocks here until the first finishes, then runs its own
                                    // search.
                                    result = findClassInBundles(className, key, this.bundleManager.getBundleKeys());
                                }
                            } finally {
                                // The two-argument remove clears the entry only while it still
                                // maps to this lock, so an entry another thread registered
                                // afterwards stays.
                                this.loadingThreads.remove(className, threadLock);
                            }
                        }
                    } catch (Throwable e) {
                        //加载出错时按找不到类处理
                    }
                }
            }

            if (result == null) {
                // Thrown for every miss, including a nested load where this thread already held
                // the name.
                throw this.classNotFoundException;
            } else {
                return result;
            }
        }
    }

    public final String getLibraryPath() {
        StringBuilder path = new StringBuilder();
        // Builds two entries joined by ':', the plugin root and the app's data dir followed by
        // File.separator and "lib", giving the form root:dataDir/lib.
        path.append(this.bundleManager.getPluginRoot()).append(":").append(launcherApplication.getApplicationInfo().dataDir).append(File.separator).append("lib");
        return path.toString();
    }

    /**
     * 移除指定的BundleClassLoader
     */
    public final void removeBundleClassLoader(String bundleName) {
        // Only unpublishes the loader; the next getOrCreateLoader call for this name builds a new
        // one.
        bundleClassLoaderMap.remove(bundleName);
    }

    /**
     * 初始化BundleClassLoader
     */
    public final void prepare() {
        if (launcherApplication.isMainProcess()) {
            // The verify timer is set only in the main process, with 120 * 1000 ms (120000 ms);
            // the creation task below is queued in every process.
            AsyncTaskExecutor.getInstance().scheduleTimer(new HostVerifyTask(this), "bundle_manager_verify", 120 * 1000L);
        }
        AsyncTaskExecutor.getInstance().execute(new HostLoaderTask(this), "createBundleClassLoaders");
    }

    /**
     * A bundle joined after the prefix indexes were built: they are built again on the next
     * lookup, from the bundle manager's keys at that time.
     */
    public final void addBundle(Bundle bundle) {
        synchronized (finderCache) {
            finderCache.clear();
        }
    }

    /**
     * Drops the bundle's loader, and the prefix indexes that still list the bundle.
     */
    public final void removeBundle(String bundleName) {
        removeBundleClassLoader(bundleName);
        synchronized (finderCache) {
            finderCache.clear();
        }
    }

    public boolean containsBundleClassLoader(String bundleName) {
        // True only after BundleLoadedTask has published a loader; a build still in progress gives
        // false, and a bundle disabled at publish time never gets an entry.
        return bundleClassLoaderMap.containsKey(bundleName);
    }

}
