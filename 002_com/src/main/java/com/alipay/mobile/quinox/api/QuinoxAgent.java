/*
 * Holds one process-wide instance of an abstract bundle-management agent, which init stores and
 * getInstance returns. Its abstract methods map bundle names to class loaders, locations,
 * packages, resources and Bundle objects, and install, uninstall or start bundles. Callers must
 * call init before getInstance, which throws IllegalStateException while no agent is set.
 */
package com.alipay.mobile.quinox.api;

import android.content.Context;
import android.content.res.Resources;

import com.alipay.mobile.quinox.bundle.Bundle;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class QuinoxAgent {
	
	/**
	 * Package-private, so other code in this package can read or reset it. init overwrites it
	 * without any check, so a later call replaces the earlier agent and passing null makes
	 * getInstance throw again.
	 */
	static QuinoxAgent sInstance = null;
	
	public static QuinoxAgent getInstance() {
		if (sInstance == null) {
			throw new IllegalStateException("QuinoxAgent is not initialized");
		}
		return sInstance;
	}
	
	public static void init(QuinoxAgent agent) {
		sInstance = agent;
	}
	
	public abstract ClassLoader findClassLoaderByBundleName(String bundleName);

    public abstract String getBundleLocation(String bundleName);

    public abstract Map getReusedBundleLocations();


    public abstract Collection getAllBundleNames() ;

    public abstract Collection findPackagesByBundleName(String bundleName) ;

    public abstract boolean updateBundles(List bundlesToUninstall,
            List bundlesToInstall, Set bundlesToStart) ;

    public abstract void initBundle(String bundleName) ;
    
    public abstract void replaceResources(Context context, String plugin,
            String... appPackageNames);

    public abstract void replaceResourcesByBundleName(Context context, String bundleName,
            String... appPackageNames);

    public abstract Resources getResourcesByBundle(String bundleName);

    public abstract Bundle findBundleByName(String bundleName);
}
