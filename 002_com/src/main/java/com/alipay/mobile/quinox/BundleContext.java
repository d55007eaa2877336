/*
 * Implements the framework BundleContext by delegating to the launcher application's bundle
 * manager, resources manager and host class loader, fetched again on every call. Lookups by bundle
 * name go through getBundleByName, and lookups by component go through getBundleByKey. The
 * resource methods swap a Context's mResources field by reflection. addExternalBundle,
 * revertBundles and updateBundles throw when called on the main looper thread, and the other
 * methods have no thread check. Resource-replacement failures are logged through MonitorLogger or
 * TraceLogger rather than rethrown.
 */
package com.alipay.mobile.quinox;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.alipay.mobile.quinox.activity.QuinoxContext;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleLoadObserver;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.classloader.HostClassLoader;
import com.alipay.mobile.quinox.resources.BundleResourceProvider;
import com.alipay.mobile.quinox.resources.BundleResources;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Front end over the launcher application's bundle manager, resources manager and host class
 * loader. Each call casts the Object those getters return to a concrete type, so a different
 * implementation fails at the cast. It is the framework's BundleContext, handed to
 * LauncherApplicationAgent.
 */
public class BundleContext implements com.alipay.mobile.framework.BundleContext {

    public static final String TAG = "Quinox_BundleContext";
    /**
     * Every method reads the managers through this one application object, and nothing here
     * reassigns it.
     */
    private final LauncherApplication launcherApplication;

    public BundleContext(LauncherApplication launcherApplication) {
        this.launcherApplication = launcherApplication;
    }

    /**
     * 将Context持有的mResources替换为Bundle对应的资源，context为空时只生成资源
     */
    private void replaceBundleResources(Context context, Bundle bundle, String... bundleNames) {
        boolean warnUpload = true;
        try {
            if (context == null) {
                ((BundleResourceProvider) (launcherApplication.getResourcesManager())).getBundleResources(bundle, bundleNames);
                return;
            } else if (context instanceof QuinoxContext) {
                // A QuinoxContext is unwrapped one level, so the field is written on its base
                // context rather than on the wrapper.
                context = ((QuinoxContext) context).getBaseContext();
            }
            Class<? extends Context> contextClass = context.getClass();
            // getDeclaredField searches only the concrete class, so a context whose mResources is
            // declared in a superclass throws NoSuchFieldException and lands in the catch.
            Field field = contextClass.getDeclaredField("mResources");
            field.setAccessible(true);
            Resources newResources = ((BundleResourceProvider) launcherApplication.getResourcesManager()).getBundleResources(bundle, bundleNames);
            field.set(context, newResources);
        } catch (Exception e) {
            // Failures are recorded with the context, bundle and names, then flushed and uploaded
            // at once instead of rethrown.
            MonitorLogger.exception("Replace mResource error", e, "context=" + context + ", bundle=" + bundle + ", bundleNames=" + StringUtil.array2String(bundleNames));
            MonitorLogger.flush(warnUpload);
            MonitorLogger.upload(null);
        }
    }

    /**
     * 添加外接内容，不能在主线程调用
     */
    public String addExternalBundle(String externalURI) {
        // A thread with no Looper passes this check; only the main looper thread is rejected.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("can't in main thread");
        }
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        return bundleManager.getBundleDir(externalURI);
    }

    /**
     * 添加资源到当前Context
     */
    public void appendResourcesByBundleName(Context context, String... bundleName) {
        // Only a ContextWrapper has a base context to update; anything else, including null, is
        // logged and left unchanged.
        if (context instanceof ContextWrapper) {
            Resources oldResources = ((ContextWrapper) context).getResources();
            // Appending merges into existing BundleResources, so a context still holding plain
            // Resources is logged and left as it is.
            if (!(oldResources instanceof BundleResources)) {
                TraceLogger.w(TAG, new IllegalStateException("Can't appendResourcesByBundleName(context=" + context + ", bundleNames=" + StringUtil.array2String(bundleName) + ")"));
                return;
            }
            BundleResourceProvider resourcesManager = (BundleResourceProvider) launcherApplication.getResourcesManager();
            Resources newResources = resourcesManager.getBundleInfoResources((BundleResources) oldResources, bundleName);
            // If the provider hands back the same instance, nothing changed and both field writes
            // are skipped.
            if (newResources != null && oldResources != newResources) {
                try {
                    // The new Resources are written to ContextThemeWrapper's mResources first,
                    // then to the base context's own class. Each write has its own catch, so one
                    // can succeed while the other only logs.
                    ReflectUtil.setFieldValue(ContextThemeWrapper.class, context, "mResources", newResources);
                } catch (Throwable e) {
                    TraceLogger.w(TAG, e);
                }
                try {
                    Context wrapperBContext = ((ContextWrapper) context).getBaseContext();
                    ReflectUtil.setFieldValue(wrapperBContext.getClass(), wrapperBContext, "mResources", newResources);
                } catch (Throwable e) {
                    TraceLogger.w(TAG, e);
                }
            }
        } else {
            TraceLogger.w(TAG, new IllegalArgumentException("Can't appendResourcesByBundleName(context=" + context + ", bundleNames=" + StringUtil.array2String(bundleName) + ")"));
        }
    }

    public Bundle findBundleByName(String name) {
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        return bundleManager.getBundleByName(name);
    }

    public ClassLoader findClassLoaderByBundleName(String bundleName) {
        // Unlike init, this returns the loader without looking up the bundle first.
        HostClassLoader hostClassLoader = (HostClassLoader) launcherApplication.getHostClassLoader();
        return hostClassLoader.getClassLoaderForBundle(bundleName, true);
    }

    /**
     * 根据BundleName获取所有的Package
     */
    public Set<String> findPackagesByBundleName(String bundleName) {
        // Returns null, not an empty set, when the bundle is unknown or lists no packages. Null
        // and empty package names are dropped, and duplicates collapse in the HashSet.
        Set<String> packages = null;
        if (TextUtils.isEmpty(bundleName)) {
            throw new IllegalArgumentException("bundleName can't be empty.");
        }
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        Bundle bundle = bundleManager.getBundleByName(bundleName);
        if (null != bundle) {
            List<String> list = bundle.getPackageNames();
            if (null != list && !list.isEmpty()) {
                packages = new HashSet<String>(list.size());
                for (String str : list) {
                    if (null != str && str.length() > 0) {
                        packages.add(str);
                    }
                }
            }
        }
        return packages;
    }

    /**
     * 获取当前所有的bundleNames（已排序）
     */
    public Collection<String> getAllBundleNames() {
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        Collection<Bundle> bundles = bundleManager.getAllBundles();
        // The manager's collection is copied before sorting, so it is not reordered. Sorting uses
        // Bundle's natural ordering, so Bundle must be Comparable, and the names come out in that
        // order.
        List<Bundle> list = new ArrayList<Bundle>(bundles.size());
        list.addAll(bundles);
        Collections.sort(list);
        List<String> bundleNames = new ArrayList<String>(list.size());
        for (Bundle b : list) {
            bundleNames.add(b.getName());
        }
        return bundleNames;
    }

    /**
     * 获取Bundle的文件路径
     */
    public String getBundleFilePath(String bundleName, String version, String hash) {
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        // Returns the key the manager composes from name, version and hash; no file is checked
        // here.
        return bundleManager.composeBundleKey(bundleName, version, hash);
    }

    /**
     * 根据组件名获取该组件所在的Bundlename
     */
    public String getBundleNameByComponent(String componentName) {
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        // Component names resolve through getBundleByKey, the same lookup replaceResources uses;
        // an unknown component yields null.
        Bundle bundleRef = bundleManager.getBundleByKey(componentName);
        return null == bundleRef ? null : bundleRef.getName();
    }

    /**
     * 根据BundleName获取资源
     */
    public Resources getResourcesByBundle(String bundleName) {
        // Null is returned both for an unknown bundle and when the provider throws, so callers
        // cannot tell the two apart.
        Resources res = null;
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        Bundle bundle = bundleManager.getBundleByName(bundleName);
        if (null != bundle) {
            try {
                BundleResourceProvider bundleResourceProvider = (BundleResourceProvider) (launcherApplication.getResourcesManager());
                res = bundleResourceProvider.getBundleResources(bundle);
            } catch (Exception e) {
                TraceLogger.w(TAG, e);
                return null;
            }
            StringBuilder buffer = new StringBuilder("Bundle=[");
            buffer.append(bundle.getName()).append("], founded by bundleName: [").append(bundleName).append("]");
        } else {
            StringBuilder buffer = new StringBuilder("Can't find Bundle by bundleName [");
            buffer.append(bundleName).append("]");
        }
        return res;
    }

    /**
     * 查找Bundle并初始化它的ClassLoader
     */
    public Bundle init(String bundleName) {
        // The bundle may be null for an unknown name, yet the class-loader lookup below still runs
        // for that name.
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        Bundle bundle = bundleManager.getBundleByName(bundleName);
        HostClassLoader hostClassLoader = (HostClassLoader) launcherApplication.getHostClassLoader();
        // Called for its effect of setting up the loader; the returned loader is discarded.
        hostClassLoader.getClassLoaderForBundle(bundleName, true);
        return bundle;
    }

    /**
     * Loads a bundle, lazy ones too: finds it and sets up its class loader.
     */
    public void loadBundle(String bundleName) {
        init(bundleName);
    }

    /**
     * 根据bundleName,判断该bundle是否是懒加载的模块
     */
    public boolean isLazyBundleByBundleName(String bundleName) {
        // An unknown bundle name returns false, the same as a known non-lazy bundle.
        boolean isLazy = false;
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        Bundle bundle = bundleManager.getBundleByName(bundleName);
        // 11110000 为懒加载的initLevel
        if (bundle != null && bundle.getInitLevel() == 11110000) {
            isLazy = true;
        }
        return isLazy;
    }

    /**
     * 注册Bundle加载监听
     */
    public void registerBundleObserver(BundleLoadObserver observer) {
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        // The observer is handed straight to the bundle manager; unregisterBundleObserver removes
        // it again given the same instance.
        bundleManager.addBundleLoadObserver(observer);
    }

    /**
     * 删除外接的内容
     */
    public void removeExternalBundle(String externalBundleKey) {
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        bundleManager.deleteBundle(externalBundleKey);
    }

    /**
     * 替换当前对象持有的Resources对象
     */
    public void replaceResources(Context context, String componentName, String... split) {
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        // Looks up by component key. A found bundle is logged at warning level before its
        // resources replace the context's.
        Bundle bundle = bundleManager.getBundleByKey(componentName);
        if (null != bundle) {
            TraceLogger.w(TAG, new StringBuilder("Bundle=[").append(bundle.getName()).append("], founded by component: [").append(componentName).append("]").toString());
            replaceBundleResources(context, bundle, split);
        } else {
            TraceLogger.e(TAG, new StringBuilder("Can't find Bundle by component [").append(componentName).append("]").toString());
        }
    }

    /**
     * 替换当前对象持有的Resources对象。
     */
    public void replaceResourcesByBundleName(Context context, String bundleName, String... split) {
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        Bundle bundle = bundleManager.getBundleByName(bundleName);
        // An unknown bundle name leaves the context untouched and raises nothing.
        if (null != bundle) {
            replaceBundleResources(context, bundle, split);
        } else {
            StringBuilder buffer = new StringBuilder("Can't find Bundle by bundleName [");
            buffer.append(bundleName).append("]");
        }
    }

    /**
     * Rejects main-thread callers with a RuntimeException; otherwise returns the keys the bundle
     * manager collects for the given names.
     */
    public Set revertBundles(List<String> bundleNames) {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("can't in main thread");
        }
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        Set<String> addedSet = bundleManager.collectBundleKeys(bundleNames);
        return addedSet;
    }

    /**
     * 取消注册Bundle加载监听
     */
    public void unregisterBundleObserver(BundleLoadObserver observer) {
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        bundleManager.removeBundleLoadObserver(observer);
    }

    /**
     * Same main-thread guard as addExternalBundle. The boolean comes straight from needsUpdate,
     * with all three arguments passed through unchanged.
     */
    public boolean updateBundles(List<String> bundleNames, List revertBundleList, Set trackedBundleNames) {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("can't in main thread");
        }
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        return bundleManager.needsUpdate(bundleNames, revertBundleList, trackedBundleNames);
    }
}
