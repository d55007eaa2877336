package com.alipay.mobile.framework;

import android.content.Context;
import android.content.res.Resources;

import java.util.Collection;
import java.util.Set;

/**
 * The framework's view of the bundles: their class loaders, resources and packages. The
 * launcher's quinox BundleContext implements it and is handed to LauncherApplicationAgent.
 */
public interface BundleContext {
    ClassLoader findClassLoaderByBundleName(String bundleName);

    Set<String> findPackagesByBundleName(String bundleName);

    Collection<String> getAllBundleNames();

    Resources getResourcesByBundle(String bundleName);

    void loadBundle(String bundleName);

    String addExternalBundle(String externalURI);

    void replaceResourcesByBundleName(Context context, String bundleName, String... split);
}
