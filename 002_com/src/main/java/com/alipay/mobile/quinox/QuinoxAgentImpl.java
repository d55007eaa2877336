package com.alipay.mobile.quinox;

import android.content.Context;
import android.content.res.Resources;

import com.alipay.mobile.quinox.api.QuinoxAgent;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.bundle.ReusedBundles;
import com.alipay.mobile.quinox.classloader.HostClassLoader;
import com.alipay.mobile.quinox.resources.BundleResourceProvider;
import com.alipay.mobile.quinox.startup.UpgradeHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The agent that bundles reach quinox through: bundle lookups go to the bundle manager, class
 * loaders to the host class loader, resources to the resources manager.
 */
public class QuinoxAgentImpl extends QuinoxAgent {
    private final BundleManager bundleManager;
    private final BundleResourceProvider resourcesManager;

    public QuinoxAgentImpl(BundleManager bundleManager, BundleResourceProvider resourcesManager) {
        this.bundleManager = bundleManager;
        this.resourcesManager = resourcesManager;
    }

    private BundleContext bundleContext() {
        return new BundleContext(LauncherApplication.getInstance());
    }

    @Override
    public ClassLoader findClassLoaderByBundleName(String bundleName) {
        HostClassLoader hostClassLoader = (HostClassLoader) LauncherApplication.getInstance().getHostClassLoader();
        return hostClassLoader.getClassLoaderForBundle(bundleName, true);
    }

    @Override
    public String getBundleLocation(String bundleName) {
        return bundleManager.getBundleLocation(bundleName, null);
    }

    /**
     * Locations of the bundles that the reused list of this product version names and that this
     * install holds in a listed version.
     */
    @Override
    public Map getReusedBundleLocations() {
        Map locations = new HashMap();
        ReusedBundles reused = ReusedBundles.getInstance(LauncherApplication.getInstance());
        Map versions = reused.getReusedBundles(UpgradeHelper.getInstance(LauncherApplication.getInstance()).getProductVersion(), bundleManager.getBundleKeys());
        if (versions != null) {
            for (Iterator it = versions.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                String location = bundleManager.getBundleLocation((String) entry.getKey(), (String) entry.getValue());
                if (location != null) {
                    locations.put(entry.getKey(), location);
                }
            }
        }
        return locations;
    }

    @Override
    public Collection getAllBundleNames() {
        return bundleContext().getAllBundleNames();
    }

    @Override
    public Collection findPackagesByBundleName(String bundleName) {
        return bundleContext().findPackagesByBundleName(bundleName);
    }

    @Override
    public boolean updateBundles(List bundlesToUninstall, List bundlesToInstall, Set bundlesToStart) {
        return bundleManager.needsUpdate(bundlesToInstall, bundlesToUninstall, bundlesToStart);
    }

    @Override
    public void initBundle(String bundleName) {
        findClassLoaderByBundleName(bundleName);
    }

    @Override
    public void replaceResources(Context context, String plugin, String... appPackageNames) {
        bundleContext().replaceResources(context, plugin, appPackageNames);
    }

    @Override
    public void replaceResourcesByBundleName(Context context, String bundleName, String... appPackageNames) {
        bundleContext().replaceResourcesByBundleName(context, bundleName, appPackageNames);
    }

    @Override
    public Resources getResourcesByBundle(String bundleName) {
        Bundle bundle = bundleManager.getBundleByName(bundleName);
        return bundle == null ? null : resourcesManager.getBundleResources(bundle);
    }

    @Override
    public Bundle findBundleByName(String bundleName) {
        return bundleManager.getBundleByName(bundleName);
    }
}
