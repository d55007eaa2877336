package com.alipay.mobile.quinox.bundle;

/**
 * Told when a bundle's class loader is made and when the bundle is unloaded.
 */
public interface BundleLoadObserver {
    void onBundleLoad(String bundleName, ClassLoader classLoader);

    void onBundleUnload(String bundleName);
}
