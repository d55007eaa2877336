package com.alipay.mobile.quinox.resources;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.compat.CompatHelper;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds and caches the Resources of the host and of each bundle. Each one holds the package ids
 * of the bundles it covers; a bundle file that the original asset manager doesn't hold yet gets a
 * new asset manager with the host apk and those files added, otherwise the original assets are
 * used.
 */
public class ResourcesManagerImpl implements BundleResourceProvider {
    private static final String TAG = "ResourcesManager";
    /**
     * The launcher application's own package id.
     */
    private static final int HOST_PACKAGE_ID = 127;

    private final LauncherApplication application;
    private final BundleManager bundleManager;
    private Resources hostResources;
    private final Map bundleResources = new LinkedHashMap();

    public ResourcesManagerImpl(LauncherApplication application, BundleManager bundleManager) {
        this.application = application;
        this.bundleManager = bundleManager;
    }

    /**
     * The host's resources over every bundle with resources; null while the bundle manager knows
     * no host bundle.
     */
    @Override
    public synchronized Resources getResources() {
        if (hostResources == null) {
            Bundle host = bundleManager.getBundleByIndex(HOST_PACKAGE_ID);
            if (host == null) {
                TraceLogger.w(TAG, "getResources(): no host bundle with package id " + HOST_PACKAGE_ID);
                return null;
            }
            hostResources = createResources(host, bundleManager.getAllBundles(), "host");
        }
        return hostResources;
    }

    @Override
    public synchronized void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        if (hostResources != null) {
            hostResources.updateConfiguration(config, metrics);
        }
        for (Iterator it = bundleResources.values().iterator(); it.hasNext(); ) {
            ((Resources) it.next()).updateConfiguration(config, metrics);
        }
    }

    @Override
    public synchronized void clearCachedBundleResources() {
        hostResources = null;
        bundleResources.clear();
    }

    /**
     * The bundle's resources together with those of its dependencies and of the named bundles.
     */
    @Override
    public synchronized Resources getBundleResources(Bundle bundle, String... dexNames) {
        String key = bundle.getName() + "|" + StringUtil.array2String(dexNames);
        Resources resources = (Resources) bundleResources.get(key);
        if (resources == null) {
            List bundles = new ArrayList();
            bundles.add(bundle);
            Set names = new LinkedHashSet(bundle.getDependNames());
            if (dexNames != null) {
                for (String name : dexNames) {
                    names.add(name);
                }
            }
            for (Iterator it = names.iterator(); it.hasNext(); ) {
                Bundle other = bundleManager.getBundleByName((String) it.next());
                if (other != null) {
                    bundles.add(other);
                }
            }
            resources = createResources(bundle, bundles, "bundle:" + key);
            bundleResources.put(key, resources);
        }
        return resources;
    }

    @Override
    public Resources getBundleInfoResources(BundleResources bundleResources, String... dexNames) {
        return getBundleResources(bundleResources.bundle, dexNames);
    }

    @Override
    public void preload() {
        getResources();
    }

    private Resources createResources(Bundle bundle, Collection bundles, String description) {
        Resources origin = application.getOldResources();
        if (origin == null) {
            origin = application.getSuperResources();
        }
        List packageIds = new ArrayList();
        packageIds.add(Integer.valueOf(HOST_PACKAGE_ID));
        List extraPaths = new ArrayList();
        LinkedHashSet originPaths = CompatHelper.getOriginAssets();
        for (Iterator it = bundles.iterator(); it.hasNext(); ) {
            Bundle b = (Bundle) it.next();
            if (!b.containRes()) {
                continue;
            }
            Integer id = Integer.valueOf(b.getPackageId());
            if (!packageIds.contains(id)) {
                packageIds.add(id);
            }
            String location = b.getLocation();
            if (location != null && new File(location).isFile() && (originPaths == null || !originPaths.contains(location))) {
                extraPaths.add(location);
            }
        }
        AssetManager assets = origin.getAssets();
        boolean useOriginAssets = true;
        if (!extraPaths.isEmpty()) {
            try {
                AssetManager newAssets = AssetManager.class.newInstance();
                Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
                addAssetPath.setAccessible(true);
                addAssetPath.invoke(newAssets, application.getApplicationInfo().sourceDir);
                for (Iterator it = extraPaths.iterator(); it.hasNext(); ) {
                    addAssetPath.invoke(newAssets, it.next());
                }
                WebViewResourceLoader.getInstance().addWebViewResources(application, description, newAssets, addAssetPath);
                assets = newAssets;
                useOriginAssets = false;
            } catch (Throwable t) {
                TraceLogger.w(TAG, "new AssetManager for " + description + " failed, use the original assets", t);
            }
        }
        return new BundleResources(assets, origin.getDisplayMetrics(), origin.getConfiguration(), bundleManager, bundle, packageIds, null, useOriginAssets, description);
    }
}
