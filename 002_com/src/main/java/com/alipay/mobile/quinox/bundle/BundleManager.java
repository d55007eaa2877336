/*
 * Declares the operations of a bundle manager: observing loads, composing and resolving bundle
 * keys, looking bundles up by key, name or index, installing, loading, updating and refreshing
 * bundles, and shutting down. It also exposes the host's location and version, the storage and
 * plugin roots, and the registration of a class loader per bundle name. Callers depend only on
 * this contract and not on any particular implementation.
 */
package com.alipay.mobile.quinox.bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface BundleManager {
  void addBundleLoadObserver(BundleLoadObserver observer);

  Set collectBundleKeys(List loc);

  /**
   * A bundle key is built from three parts (location, version and name), while resolveBundleKey
   * below builds one from name and version only.
   */
  String composeBundleKey(String location, String version, String name);

  void deleteBundle(String key);

  void clearCache();

  void clearBundles();

  void removeBundleLoadObserver(BundleLoadObserver observer);

  Collection getAllBundles();

  String getBundleKey(Bundle bundle);

  String[] getBundleNames();

  String getBundleDir(String bundleName);

  Map getLoadedBundles();

  Set getBundleKeys();

  Bundle getBundleByIndex(int index);

  Bundle getBundleByKey(String bundleKey);

  Bundle getBundleByName(String bundleName);

  Bundle findBundle(Bundle bundle);

  String getBundleLocation(String bundleName, String version);

  String getHostLocation();

  String getHostVersion();

  String getStorageRoot();

  String getPluginRoot();

  void installBundles(Bundle... bundles);

  String installBundleStream(Bundle bundle, InputStream stream, boolean removeFileIfFail);

  boolean isBundleInstalled(Bundle bundle);

  boolean isInHost(String tag);

  /**
   * Only isInitialized declares IOException; initialize itself declares no checked exception.
   */
  boolean isInitialized() throws IOException;

  void initialize();

  Iterator bundleIterator();

  void loadBundles();

  boolean updateBundles(List list, List list1, Set currentKeys, boolean queryOnly);

  void refreshBundles(boolean enforce, List bundles, Collection deletedBundles, boolean forceStored);

  void registerBundleClassLoader(String bundleName, ClassLoader classLoader);

  String resolveBundleKey(String name, String version);

  /**
   * Takes the same two lists and key set as updateBundles, without the queryOnly flag.
   */
  boolean needsUpdate(List list, List list1, Set currentKeys);

  void shutdown();

  BundleVerifier getBundleEnvironment();

  InputStream openBundleResource(ClassLoader loader, String bundleName, String... apkNames);
}
