/*
 * Wraps the application's bundle manager for callers that work with bundles by name or component.
 * Most methods look up a bundle record through the manager and return its name, packages,
 * resources or class loader, or pass install, update, revert and observer calls straight through.
 * addExternalBundle, updateBundles and revertBundles throw when called on the main thread.
 * Resource lookups build bundle resources on top of the application's older resources, and
 * replaceResources writes the result into a context by reflection. No state is kept beyond the
 * application reference.
 */
package com.alipay.mobile.quinox;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.quinox.bundle.BundleInfo2;
import com.alipay.mobile.quinox.bundle.BundleLoadObserver;
import com.alipay.mobile.quinox.bundle.BundlesManager;
import com.alipay.mobile.quinox.classloader.BootstrapClassLoader;
import com.alipay.mobile.quinox.utils.LogUtil;
import com.alipay.mobile.quinox.utils.MonitorLogger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BundleContext {
    public static final String TAG = "Quinox_BundleContext";
    private LauncherApplication application;

    public BundleContext(LauncherApplication application) {
	this.application = application;
    }

    public String addExternalBundle(String bundlePath) {
	// Looper.myLooper() is null on threads without a looper, so those threads pass; only the
	// thread owning the main looper is rejected.
	if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
	    throw new RuntimeException("can't in main thread");
	} else {
	    return this.application.getBundlesManager().addExternalBundle(bundlePath);
	}
    }

    public ClassLoader findClassLoaderByBundleName(String bundleName) {
	ClassLoader appLoader = this.application.getClassLoader();
	ClassLoader loader = appLoader;
	// With any other loader type, the application's own loader is returned whatever the name;
	// otherwise the result is whatever the bootstrap loader holds for that bundle, which may be
	// null.
	if(appLoader instanceof BootstrapClassLoader) {
	    loader = (ClassLoader)((BootstrapClassLoader)appLoader).getBundleClassLoader(bundleName);
	}

	return loader;
    }

    public Set findPackagesByBundleName(String bundleName) {
	if(TextUtils.isEmpty(bundleName)) {
	    throw new IllegalArgumentException("bundleName can\'t be empty.");
	} else {
	    BundleInfo2 bundleInfo = this.application.getBundlesManager().getBundleByName(bundleName);
	    // Stays null when the bundle is unknown, has no package array, or the array is empty. A
	    // non-empty array always yields a set, possibly empty: {"a", "", null} gives {"a"}.
	    HashSet packages = null;
	    if(bundleInfo != null) {
		String[] packageNames = bundleInfo.getPackageNames();
		if(packageNames != null) {
		    if(packageNames.length > 0) {
			Set packageSet = new HashSet(packageNames.length);
			String[] names = packageNames;
			int length = packageNames.length;
			int index = 0;

			while(true) {
			    // Assigned on every pass, including the final one that breaks, so packages is
			    // non-null once the loop is entered.
			    packages = (HashSet)packageSet;
			    if(index >= length) {
				break;
			    }

			    String packageName = names[index];
			    if(packageName != null && packageName.length() > 0) {
				packageSet.add(packageName);
			    }

			    ++index;
			}
		    }
		}
	    }

	    return packages;
	}
    }

    public Collection getAllBundleNames() {
	Collection collection = this.application.getBundlesManager().getAllBundles();
	// Copied into a list so it can be sorted; names follow the natural ordering of BundleInfo2,
	// not necessarily alphabetical order.
	List list = new ArrayList(collection.size());
	list.addAll(collection);
	Collections.sort(list);
	List names = new ArrayList(list.size());
	Iterator iterator = list.iterator();
	while(iterator.hasNext()) {
	    names.add(((BundleInfo2) iterator.next()).getName());
	}
	return names;
    }

    public String getBundleFilePath(String bundleName, String directory, String fileName) {
	return this.application.getBundlesManager().getBundleFilePath(bundleName, directory, fileName);
    }

    public String getBundleNameByComponent(String componentName) {
	BundleInfo2 bundleInfo = this.application.getBundlesManager().getBundleByComponent(componentName);
	String name = null;
	if(bundleInfo != null) {
	    name = bundleInfo.getName();
	}

	return name;
    }

    public Resources getResourcesByBundle(String bundleName) {
	BundlesManager manager = this.application.getBundlesManager();
	BundleInfo2 bundleInfo2 = manager.getBundleByName(bundleName);
	Resources result = null;
	if (bundleInfo2 != null) {
	    try {
		// Any failure while building resources is logged and null is returned, the same result as
		// an unknown name.
		result = manager.getBundleResources(bundleInfo2, this.application.getOldResources());
		LogUtil.w(TAG, "Bundle=[" + bundleInfo2.getDescription() + "], founded by name: [" + bundleName + "]");
	    } catch (Exception e) {
		LogUtil.e(TAG, "replace mResource error", e);
	    }
	} else {
	    LogUtil.e(TAG, "Can't find Bundle by name [" + bundleName + "]");
	}
	return result;
    }

    public BundleInfo2 init(String bundleName) {
	BundlesManager manager = this.application.getBundlesManager();
	BundleInfo2 bundleInfo = manager.getBundleByName(bundleName);
	BootstrapClassLoader loader = manager.getBootstrapClassLoader();
	// Creates the bundle class loader only on first use; the result of the repeated lookup is
	// discarded. The record is passed on and returned as found, including when the name matched
	// nothing.
	if(loader.getBundleClassLoader(bundleName) == null) {
	    loader.createBundleClassLoader(bundleInfo);
	    loader.getBundleClassLoader(bundleName);
	}

	return bundleInfo;
    }

    public void registerBundleObserver(BundleLoadObserver observer) {
	this.application.getBundlesManager().registerBundleObserver(observer);
    }

    public void removeExternalBundle(String s) throws IOException {
	application.getBundlesManager().removeExternalBundle(s);
    }

    public void replaceResources(Context context, String s, String... extraPaths) {
	BundlesManager bundlesmanager = application.getBundlesManager();
	BundleInfo2 bundleinfo = bundlesmanager.getBundleByComponent(s);
	if (bundleinfo != null)
	{
	    LogUtil.w(TAG, (new StringBuilder()).append("Bundle=[").append(bundleinfo.getDescription()).append("], founded by component: [").append(s).append("]").toString());
	    try
	    {
		// getDeclaredField searches only the context's runtime class, not its superclasses; if the
		// field is declared higher up, the lookup throws and is caught below.
		Field field = context.getClass().getDeclaredField("mResources");
		Resources resources;
		field.setAccessible(true);
		resources = (Resources)field.get(context);
		// The context's current resources form the base, with the extra paths layered in by the
		// manager.
		resources = bundlesmanager.getBundleResources(bundleinfo, resources, extraPaths);
		field.set(context, resources);
	    }
	    catch (Exception exception)
	    {
		// On failure the context keeps its previous resources; the error is recorded and an upload
		// is requested.
		MonitorLogger.exception(exception, "replace mResource error");
		MonitorLogger.upload(null);
	    }
	} else
	{
	    LogUtil.e(TAG, (new StringBuilder()).append("Can't find Bundle by component [").append(s).append("]").toString());
	}
    }

    public Set revertBundles(List bundles) {
	if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
	    throw new RuntimeException("can't in main thread");
	} else {
	    return application.getBundlesManager().revertBundles(bundles);
	}
    }


    public void unregisterBundleObserver() {
	this.application.getBundlesManager().unregisterBundleObserver();
    }

    public boolean updateBundles(List updateList, List removeList, Set resultSet) {
	if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
	    throw new RuntimeException("can't in main thread");
	} else {
	    return this.application.getBundlesManager().updateBundles(updateList, removeList, resultSet);
	}
    }
}
