package com.alipay.mobile.framework;

import android.util.Log;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.service.ServiceDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the app and service descriptions that the bundles' MetaInfo classes declare: apps by id,
 * services by interface name, and which bundle declared each.
 */
public class DescriptionManager {
    private static final String TAG = "DescriptionManager";
    private static DescriptionManager sInstance;

    private final Map<String, ApplicationDescription> mApplications = new LinkedHashMap<String, ApplicationDescription>();
    private final Map<String, ServiceDescription> mServices = new LinkedHashMap<String, ServiceDescription>();
    private final Map<String, List<MicroDescription>> mBundleDescriptions = new HashMap<String, List<MicroDescription>>();
    private String mEntry;

    public static synchronized DescriptionManager getInstance() {
        if (sInstance == null) {
            sInstance = new DescriptionManager();
        }
        return sInstance;
    }

    /**
     * Registers what the MetaInfo declares, under the bundle's name; each description without a
     * class loader gets the bundle's. Its entry counts only when it names one of its own apps.
     */
    public synchronized void registerMetaInfo(String bundleName, BaseMetaInfo metaInfo, ClassLoader classLoader) {
        List<MicroDescription> owned = mBundleDescriptions.get(bundleName);
        if (owned == null) {
            owned = new ArrayList<MicroDescription>();
            mBundleDescriptions.put(bundleName, owned);
        }
        for (ApplicationDescription app : metaInfo.getApplications()) {
            if (app.getClassLoader() == null) {
                app.setClassLoader(classLoader);
            }
            mApplications.put(app.getAppId(), app);
            owned.add(app);
            if (app.getName() != null && app.getName().equals(metaInfo.getEntry())) {
                mEntry = app.getName();
            }
        }
        for (ServiceDescription service : metaInfo.getServices()) {
            if (service.getClassLoader() == null) {
                service.setClassLoader(classLoader);
            }
            mServices.put(service.getInterfaceClass(), service);
            owned.add(service);
        }
    }

    /**
     * Creates and registers the MetaInfo class of each of the bundle's packages that has one.
     * Returns false when none was found.
     */
    public boolean loadMetaInfos(String bundleName, Collection<String> packageNames, ClassLoader classLoader) {
        boolean found = false;
        if (packageNames == null) {
            return false;
        }
        ClassLoader loader = classLoader != null ? classLoader : DescriptionManager.class.getClassLoader();
        for (String packageName : packageNames) {
            Class<?> clazz;
            try {
                clazz = loader.loadClass(packageName + ".MetaInfo");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                registerMetaInfo(bundleName, (BaseMetaInfo) clazz.newInstance(), classLoader);
                found = true;
            } catch (Throwable t) {
                Log.w(TAG, "MetaInfo of " + packageName + " failed", t);
            }
        }
        return found;
    }

    /**
     * Loads the MetaInfo classes of the bundle through the launcher's BundleContext.
     */
    public boolean loadBundleMetaInfos(BundleContext bundleContext, String bundleName) {
        if (bundleContext == null) {
            return false;
        }
        return loadMetaInfos(bundleName, bundleContext.findPackagesByBundleName(bundleName),
                bundleContext.findClassLoaderByBundleName(bundleName));
    }

    /**
     * After bundles were updated: drops the descriptions of the removed bundles and, when the
     * update took effect, reloads those of the changed ones.
     */
    public void updateDescriptionsFromMetaInfoCfg(List removed, Set effectBundles, boolean effective) {
        if (removed != null) {
            for (Object bundleName : removed) {
                removeBundle((String) bundleName);
            }
        }
        if (effective && effectBundles != null) {
            BundleContext bundleContext = LauncherApplicationAgent.getInstance().getBundleContext();
            for (Object bundleName : effectBundles) {
                removeBundle((String) bundleName);
                loadBundleMetaInfos(bundleContext, (String) bundleName);
            }
        }
    }

    private synchronized void removeBundle(String bundleName) {
        List<MicroDescription> owned = mBundleDescriptions.remove(bundleName);
        if (owned == null) {
            return;
        }
        for (MicroDescription description : owned) {
            for (Iterator<ApplicationDescription> it = mApplications.values().iterator(); it.hasNext(); ) {
                if (it.next() == description) {
                    it.remove();
                }
            }
            for (Iterator<ServiceDescription> it = mServices.values().iterator(); it.hasNext(); ) {
                if (it.next() == description) {
                    it.remove();
                }
            }
        }
    }

    public synchronized ApplicationDescription findApplicationDescription(String appId) {
        return appId == null ? null : mApplications.get(appId);
    }

    public synchronized ApplicationDescription findApplicationDescriptionByName(String name) {
        for (ApplicationDescription app : mApplications.values()) {
            if (name != null && name.equals(app.getName())) {
                return app;
            }
        }
        return null;
    }

    public synchronized ServiceDescription findServiceDescription(String interfaceName) {
        return interfaceName == null ? null : mServices.get(interfaceName);
    }

    public synchronized List<ServiceDescription> getServiceDescriptions() {
        return new ArrayList<ServiceDescription>(mServices.values());
    }

    public synchronized String getEntry() {
        return mEntry;
    }
}
