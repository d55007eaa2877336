/*
 * Tracks the launcher's plugin bundles. At startup it builds the bundle list from the cached
 * config in the plugins directory or, after an upgrade or a bad config, from the apk's assets
 * config, copies archives and native libraries into private directories, and indexes bundles by
 * name and by component. Later calls install, remove or revert bundles after signature and version
 * checks and rebuild merged resource archives for bundles sharing a real package id. They then
 * either swap bundles into the host class loader at once or only rewrite the config for the next
 * launch. ProcessLock files serialise cross-process steps, and isInitialized must run first
 * because it fills bundlesByName and mergeInfos.
 */
package com.alipay.mobile.quinox.bundle;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.abq.qba.fileops.SafeFileUtil;
import com.abq.qba.merge.ResMerger;
import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.apkfile.ApkFile;
import com.alipay.mobile.quinox.application.LauncherApplicationWrapper;
import com.alipay.mobile.quinox.bundle.bytedata.ByteDataBundle;
import com.alipay.mobile.quinox.bundle.bytedata.ByteDataBundleOperator;
import com.alipay.mobile.quinox.bundle.protobuf.ProtobufBundleOperator;
import com.alipay.mobile.quinox.bundle.tools.BundleHelper;
import com.alipay.mobile.quinox.bundle.tools.BundleResHelper;
import com.alipay.mobile.quinox.classloader.HostClassLoader;
import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.resources.BundleResources;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.startup.UpgradeHelper;
import com.alipay.mobile.quinox.utils.DexFileUtil;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.LogUtil;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ProcessLock;
import com.alipay.mobile.quinox.utils.STLLibUtil;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import dalvik.system.DexClassLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class BundleManagerImpl implements BundleManager {
    /**
     * Sorts the bundles that share a real package id before ResMerger combines them, so the order
     * of member archives in a merge follows this comparator and not map iteration order.
     */
    private static final Comparator sortComparator = new BundlePackageIdComparator();
    /**
     * Private 'plugins' directory holding installed bundle archives and the config files read and
     * written through bundleOperator; bundle files inside it are replaced or deleted by this class
     * as bundles change.
     */
    private String pluginDir;
    /**
     * Private 'plugins_opt' directory, used as the optimized-dex output for DexClassLoader; a
     * bundle's old output here is deleted before the bundle is copied again.
     */
    private String optDir;
    /**
     * Private 'plugins_lib' directory that SoExtractor fills with bundle native libraries;
     * copyBundlesToPluginDir looks here before extracting again.
     */
    private String libDir;
    /**
     * Maps a component name to its owning bundle. initBundles builds it from every live bundle's
     * component list, in-process updates keep it in step, and getBundleByKey reads it.
     */
    private HashMap componentToBundle;
    private LauncherApplication application;
    /**
     * Reads and writes the installed bundle config in pluginDir and also reads the apk's assets
     * config; its inner operator decides the config format.
     */
    private final BundleConfigManager bundleOperator;
    /**
     * Checks bundle signatures; loadBundles initialises its certificate verifier.
     */
    private BundleVerifier bundleInstaller;
    /**
     * When true, failed signature and version checks are tolerated and the bundle is still
     * installed; in release builds those checks throw.
     */
    private final boolean isDebug;
    /**
     * Names of bundles whose native libraries were left for the next launch by a deferred
     * updateBundles call; any later update or removal of one of these names in the same process
     * throws.
     */
    private volatile Set unfinishedBundleNames = Collections.synchronizedSet(new HashSet());
    /**
     * Counts extraction calls whose first attempt failed; only the first 50 are reported to
     * MonitorLogger, while later ones are still retried and handled.
     */
    private int extractFailCount = 0;
    /**
     * Set after the first successful config write; from then on writeCfgLocked ignores calls with
     * mainDexChanged true, while other calls still write.
     */
    private volatile boolean cfgWritten = false;
    /**
     * Released by extractBundles or initialize; clearCache blocks until then.
     */
    private CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * Merged resource info keyed by real package id. It stays null until initBundles assigns it,
     * so getBundleKey, findBundle and the merge code depend on isInitialized having run.
     */
    private SparseArray mergeInfos;

    @Override
    public final boolean isInitialized() {
        // Runs initBundles under a cross-process lock file so only one process at a time builds
        // the bundle state. The result is true when initBundles took the extraction path, which
        // happens on upgrade, on a missing config or on a bad lib folder.
        ProcessLock lock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.BundleManagerImpl_init.lock");
        try {
            lock.lock();

            return initBundles();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Observers notified by registerBundleClassLoader, in the order they were added.
     */
    private ArrayList bundleLoadObservers = new ArrayList();
    /**
     * Live bundles by name. It is a concurrent map, so the iterators handed out by bundleIterator
     * and getAllBundles keep working while updates put or remove entries.
     */
    private ConcurrentHashMap bundlesByName;
    /**
     * Bundles added, reverted or re-merged during this process. Config writes combine it over
     * bundlesByName, and writeCfgLocked lets its entry win when both maps hold a name.
     */
    private Map allBundles;

    @Override
    public final void addBundleLoadObserver(BundleLoadObserver observer) {
        this.bundleLoadObservers.add(observer);
    }

    public final void removeBundleLoadObserver(BundleLoadObserver observer) {
        this.bundleLoadObservers.remove(observer);
    }

    @Override
    public final void registerBundleClassLoader(String bundleName, ClassLoader bundleClassLoader) {
        // Each observer gets the bundle name and its class loader; a throwable from one observer
        // is logged and the remaining observers are still called.
        Iterator it = this.bundleLoadObservers.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            BundleLoadObserver observer = (BundleLoadObserver) it.next();

            try {
                observer.onBundleLoad(bundleName, bundleClassLoader);
            } catch (Throwable t) {
                TraceLogger.w("BundleManagerImpl", t);
            }
        }
    }

    /**
     * Casts the application's loader, because the rest of the class relies on HostClassLoader
     * members such as addBundle and bundleClassLoaderMap.
     */
    private HostClassLoader getHostClassLoader() {
        return (HostClassLoader) this.application.getHostClassLoader();
    }

    /**
     * Bundle names listed as slinks in the config that are also live; updateHostDepends rebuilds
     * this set at init, and updates move names out of it.
     */
    private Set hostBundleNames;
    /**
     * Names the host bundles depend on, plus updated bundles, with the host names themselves left
     * out; getBundleKeys returns this set directly.
     */
    private Set hostDependNames;

    /**
     * Sets up directories and empty maps only; nothing is read from disk here, and mergeInfos
     * stays null until isInitialized runs.
     */
    public BundleManagerImpl(LauncherApplication application) {
        this.isDebug = application.isDebug();
        this.application = application;
        this.bundleInstaller = new BundleVerifier(this.application, this, this.isDebug);
        this.bundlesByName = new ConcurrentHashMap();
        this.allBundles = new HashMap();

        // getDir creates the directory when it is absent; the same File backs pluginDir and the
        // config manager, so the config and the archives share one folder.
        File dir = this.application.getDir("plugins", Context.MODE_PRIVATE);
        pluginDir = dir.getAbsolutePath();
        this.bundleOperator = new BundleConfigManager(dir);

        optDir = this.application.getDir("plugins_opt", Context.MODE_PRIVATE).getAbsolutePath();
        libDir = this.application.getDir("plugins_lib", Context.MODE_PRIVATE).getAbsolutePath();
        hostBundleNames = new HashSet();
        hostDependNames = new HashSet();
        componentToBundle = new HashMap();
    }

    /**
     * Returns the resource package name of a bundle that has resources, or null. The merge info
     * for its real package id is tried first, looked up by the raw package id. Failing that, the
     * name is read from the resources.arsc in the bundle's file, and a read error yields null.
     */
    public final String getBundleKey(Bundle bundle) {
        if (!bundle.containRes()) {
            return null;
        }

        int packageId = bundle.getPackageId();
        String pkgName = null;
        int realPackageId = BundleResHelper.calculateRealPackageId(packageId);
        MergedResInfo mergeInfo = (MergedResInfo) this.mergeInfos.get(realPackageId);
        if (mergeInfo != null) {
            pkgName = mergeInfo.pkgNameMap.get(packageId);
        }
        if (pkgName == null) {
            try {
                pkgName = BundleResHelper.readPackageNameFromArsc(bundle.getLocation(), realPackageId);
            } catch (Throwable e) {
                TraceLogger.e("BundleManagerImpl", "readPackageNameFromArsc failed!", e);
                pkgName = null;
            }
        }
        return pkgName;
    }

    /**
     * Looks only at live bundles, not at the config on disk.
     */
    public Bundle getBundleByName(String bundleName) {
        return findCachedBundle(bundleName);
    }

    /**
     * An empty or null version matches any live version; otherwise the strings must be equal.
     * Example: with foo live at 2.0, asking for 1.0 gives null, while asking for '' gives its
     * location.
     */
    public String getBundleLocation(String bundleName, String bundleVersion) {
        String location = null;
        Bundle bundle = findCachedBundle(bundleName);
        if (bundle != null && (StringUtil.isEmpty(bundleVersion) || StringUtil.equals(
                bundle.getVersion(), bundleVersion))) {
            location = bundle.getLocation();
        }
        return location;
    }

    /**
     * Iterates the live map's values; entries removed elsewhere during iteration do not make it
     * throw.
     */
    @Override
    public final Iterator bundleIterator() {
        return this.bundlesByName.values().iterator();
    }

    /**
     * Reads the archive at the given location only to learn its bundle name, then drops that name
     * from the live map and from the host class loader. The config, componentToBundle and files on
     * disk are left as they are.
     */
    @Override
    public final void deleteBundle(String bundleLocation) {
        synchronized (this) {
            Bundle bundle = createBundleFromZipFile2(bundleLocation);
            removeBundle(bundle);
            HostClassLoader hostClassLoader = getHostClassLoader();
            hostClassLoader.removeBundle(bundle.getName());
        }
    }

    /**
     * Installs one bundle archive from an external path and returns its name. It checks the
     * signature, rejects a version not newer than the live one, merges resources for its package
     * id and copies it into pluginDir. It then swaps the bundle in when allowed and persists merge
     * info, config and update keys. The checks throw only in release builds.
     */
    @Override
    public final String getBundleDir(String path) {
        synchronized (this) {
            HostClassLoader hostClassLoader = getHostClassLoader();
            Bundle updateBundle = createBundleFromZipFile2(path);

            boolean checkSign = this.bundleInstaller.checkBundleSign(updateBundle);
            if (!checkSign) {
                if (!this.isDebug) {
                    MonitorLogger.footprint("BundleManagerImpl", "MonitorPoint_DynamicLoad_addExternalErr", path, updateBundle.toString(), null, null);
                    // sneakyThrow lets the checked Exception leave a method that declares none;
                    // the synchronized block is released as the exception passes.
                    throw sneakyThrow(new Exception(path + "'s checkSign failed: " + updateBundle.toString()));
                } else {
                    new StringBuilder().append(updateBundle).append(" checkSign failed, but mIsDebug=").append(this.isDebug);
                }
            }

            String bundleName = updateBundle.getName();
            Bundle oldBundle = this.getBundleByName(bundleName);
            if (oldBundle != null) {
                // compareVersion is read here as 'update is newer than the live bundle'; a false
                // result is rejected in release builds.
                boolean compareVersion = StringUtil.compareVersion(updateBundle.getVersion(), oldBundle.getVersion());
                if (!compareVersion) {
                    if (!this.isDebug) {
                        throw sneakyThrow(new Exception(path + "'s BundleVersion is lower :" + updateBundle.toString() + " vs " + oldBundle.toString()));
                    } else {
                        new StringBuilder().append(updateBundle).append(" 'BundleVersion is lower. ").append(oldBundle).append(" but mIsDebug=").append(this.isDebug);
                    }
                }
            }

            // oldAllBundles becomes the full config to write: live bundles, then this process's
            // recorded changes, then the new bundle, with each later map overriding names from the
            // earlier ones.
            Map newAllBundles = new HashMap();
            Map oldAllBundles = new HashMap();
            newAllBundles.put(bundleName, updateBundle);

            oldAllBundles.putAll(this.bundlesByName);
            oldAllBundles.putAll(this.allBundles);
            oldAllBundles.putAll(newAllBundles);
            SparseArray newMergeInfos = new SparseArray();
            Map mergedResBundleMap = new HashMap();
            Map reducedResBundleMap;
            try {
                // Only the new bundle's package id is merged. The return holds newly created
                // merged bundles, mergedResBundleMap receives rewritten copies of existing merged
                // bundles, and newMergeInfos gets the per-id info; none of them is live yet.
                reducedResBundleMap = mergeSamePackageIdBundlesRes2(newAllBundles, null, null, mergedResBundleMap, newMergeInfos);
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
            if (reducedResBundleMap != null && !reducedResBundleMap.isEmpty()) {
                oldAllBundles.putAll(reducedResBundleMap);
            }
            if (!mergedResBundleMap.isEmpty()) {
                oldAllBundles.putAll(mergedResBundleMap);
            }
            // Passing null makes native libraries extract right away. The copy also switches
            // updateBundle's location to its pluginDir path, so every later step sees that path.
            copyBundlesToPluginDir(newAllBundles, null);

            // The previously live version is handed to installBundles, which passes it to
            // BundleFileOps.deleteBundleFiles together with pluginDir and optDir.
            if (null != oldBundle) {
                installBundles(oldBundle);
            }

            // The swap happens now only when no class loader exists yet for this name and host
            // resources are not using origin assets. Otherwise the bundle is only written to the
            // config and takes effect after a restart.
            boolean immediately = !hostClassLoader.containsBundleClassLoader(bundleName);
            if (!immediately) {
                TraceLogger.i("BundleManagerImpl", "The added bundle is already loaded, [path=" + path + "], so you should restart app to take effect");
            } else {
                Resources resources = LauncherApplication.getInstance().getResources();
                if (resources instanceof BundleResources) {
                    if (((BundleResources) resources).useOriginAssets) {
                        immediately = false;
                        Log.i("BundleManagerImpl", "we can't replace bundle immediately because HostResources is using origin assets");
                    }
                }
            }

            // The class loader is updated first and the maps next, and setupResources(false) runs
            // only once the maps already hold the new and merged bundles.
            if (immediately) {
                hostClassLoader.addBundle(updateBundle);

                putBundles(newAllBundles);
                if (reducedResBundleMap != null && !reducedResBundleMap.isEmpty()) {
                    putBundles(reducedResBundleMap);
                }
                if (!mergedResBundleMap.isEmpty()) {
                    putBundles(mergedResBundleMap);
                }
                putMergeInfos(newMergeInfos);
                application.setupResources(false);

                // Components of the new bundle now point to it, replacing whichever bundle owned
                // them before.
                List components = updateBundle.getComponents();
                if (components != null && !components.isEmpty()) {
                    for (Iterator iterator = components.iterator(); iterator.hasNext(); ) {
                        String componentName = (String) iterator.next();
                        this.componentToBundle.put(componentName, updateBundle);
                    }
                }

                // An installed update counts as a dependent rather than a host bundle, matching
                // how updateHostDepends treats names from BundleUpdate.
                hostBundleNames.remove(bundleName);
                hostDependNames.add(bundleName);
            }

            // Merge info is persisted as a clone of the live map plus the new entries, whether or
            // not the swap happened, so the next launch reads it. Cloning leaves the in-memory map
            // unchanged in the deferred case.
            if (newMergeInfos.size() > 0) {
                SparseArray increasedMergeInfos = this.mergeInfos.clone();
                int i = 0;
                int size = newMergeInfos.size();
                while (i < size) {
                    int key = newMergeInfos.keyAt(i);
                    MergedResInfo mergedResInfo = (MergedResInfo) newMergeInfos.get(key);
                    increasedMergeInfos.put(key, mergedResInfo);
                    i++;
                }
                BundleResMerger.writeCfg(this.pluginDir, increasedMergeInfos);
            }

            // Recording the bundle in allBundles makes later config writes in this process keep
            // it, even when another caller passes an older bundle list.
            allBundles.putAll(newAllBundles);
            refreshBundles(false, null, oldAllBundles.values(), false);

            synchronized (BundleUpdate.class) {
                Set updateBundleKeys = BundleUpdate.getUpdateBundleKeys(this.application);
                for (Iterator iterator = updateBundleKeys.iterator(); iterator.hasNext(); ) {
                    String key = (String) iterator.next();

                    if (key.startsWith(bundleName + "@")) {
                        iterator.remove();
                        break;
                    }
                }
                updateBundleKeys.add(bundleName + "@" + updateBundle.getVersion());
                BundleUpdate.saveUpdateBundleKeys(this.application, updateBundleKeys);
            }
            return bundleName;
        }
    }

    /**
     * Reads the bundle metadata from the archive at path; the result is logged at error level on
     * every call.
     */
    private static Bundle createBundleFromZipFile2(String path) {
        Bundle bundle = BundleConfigManager.readBundleFromZip(path);
        TraceLogger.e("BundleManagerImpl", "make bundle : createBundleFromZipFile(" +
                path + ") : " + bundle.toLongString());
        return bundle;
    }

    /**
     * Adds or replaces live entries by name; componentToBundle and the class loader are not
     * touched.
     */
    private void putBundles(Map bundles) {
        this.bundlesByName.putAll(bundles);
    }

    /**
     * Copies each entry into the live mergeInfos, replacing any entry with the same real package
     * id.
     */
    private void putMergeInfos(SparseArray infoMap) {
        int i = 0;
        int size = infoMap.size();
        while (i < size) {
            int key = infoMap.keyAt(i);
            this.mergeInfos.put(key, infoMap.get(key));
            i++;
        }
    }

    /**
     * Takes the instance lock and then the cross-process '.writeCfg.lock', the same file
     * initBundles holds while reading, so a reader in another process waits for the write to
     * finish.
     */
    public final void refreshBundles(boolean isMainDex, List bundleNames, Collection bundles, boolean isOptimizedDex) {
        synchronized (this) {
            ProcessLock lock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.writeCfg.lock");
            try {
                lock.lock();

                writeCfgLocked(isMainDex, bundleNames, bundles, isOptimizedDex);
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Removes only the name from the live map; callers handle componentToBundle, the host sets and
     * the class loader.
     */
    private void removeBundle(Bundle bundle) {
        String bundleName = bundle.getName();
        this.bundlesByName.remove(bundleName);
    }

    @Override
    public final String resolveBundleKey(String bundleName, String version) {
        synchronized (this) {
            try {
                if (StringUtil.isEmpty(bundleName)) {
                    return null;
                }
                Map bundles = new HashMap();
                bundleOperator.loadBundles(null, bundles);
                IBundle bundle = (IBundle) bundles.get(bundleName);
                TraceLogger.w("BundleOperator", "getBundleLocationFromCfg, " + bundle);
                if (bundle != null && (StringUtil.isEmpty(version) || StringUtil.equals(version, bundle.getVersion()))) {
                    return bundle.getLocation();
                }
                return null;
            } catch (IOException e) {
                TraceLogger.w("BundleManagerImpl", e);
                return null;
            }
        }
    }

    @Override
    public final boolean isBundleInstalled(Bundle bundle) {
        // True only when findBundle returns a bundle that is a different object from the argument.
        // findBundle looks up the merged resource bundle for the argument's real package id, so
        // the check goes by package id, not by name.
        if (bundle != null) {
            Bundle b = findBundle(bundle);
            return b != null && b != bundle;
        }
        return false;
    }

    @Override
    public final String composeBundleKey(String originKey, String version, String suffix) {
        String key = null;
        if (originKey != null && version != null && suffix != null) {
            String bundleName = BundleHelper.genBundleName(originKey, version);
            try {
                key = resolveBundleKey(bundleName, suffix);
            } catch (Throwable t) {
                TraceLogger.e("BundleManagerImpl", t);
            }
        }
        return key;
    }

    /**
     * Does nothing for a null bundle or name, or when the file at its location exists. Otherwise
     * it appends the name to the 'absentBundle' monitor parameter, separated by '|', and skips
     * names already present. Example: 'a' and then 'b' give 'a|b'.
     */
    private static void recordBundleIfAbsent(Bundle b) {
        if (b == null) {
            return;
        }
        String name = b.getName();
        if (name == null) {
            return;
        }
        String location = b.getLocation();
        if (location == null || !(new File(location).exists())) {
            TraceLogger.w("BundleManagerImpl", new RuntimeException("recordBundleIfAbsent"));
            String key = "absentBundle";
            String absentBundleNames = MonitorLogger.getBizExternParams(key);
            if (absentBundleNames == null) {
                absentBundleNames = name;
            } else {
                if (!absentBundleNames.contains(name)) {
                    absentBundleNames += "|" + name;
                }
            }
            MonitorLogger.putBizExternParams(key, absentBundleNames);
        }
    }

    /**
     * Hands the bundles to BundleFileOps.deleteBundleFiles with pluginDir and optDir;
     * updateBundles and getBundleDir call it for bundles that have been replaced or removed.
     */
    public final void installBundles(Bundle... bundles) {
        BundleFileOps.deleteBundleFiles(this.pluginDir, this.optDir, bundles);
    }

    /**
     * The 'lib' folder under the app's data directory; extractBundles looks there for a bundle's
     * .so file before copying it from the apk.
     */
    public final String getStorageRoot() {
        return application.getApplicationInfo().dataDir + File.separator + "lib";
    }

    /**
     * Restores the given bundles to the versions packaged in the apk.
     */
    public final Set collectBundleKeys(List bundleNames) {
        // Mutates the caller's list: names found in the assets config are removed as they are
        // copied, and the names left over become removals. It returns the names updateBundles
        // added to its result set, or null for a null or empty list.
        TraceLogger.i("dynamicLoadToCheck", "revert");
        if (bundleNames != null && !bundleNames.isEmpty()) {
            List updatePaths = new ArrayList(bundleNames.size());
            // Temporary copies go under files/apps and are deleted once updateBundles has copied
            // them into pluginDir.
            File appsDir = new File(application.getFilesDir(), "apps");
            if (!appsDir.exists()) {
                appsDir.mkdirs();
            }
            Map assetsBundles = new HashMap();
            readAssetsBundlesCfg2(null, assetsBundles);
            for (Iterator iterator = assetsBundles.values().iterator(); iterator.hasNext(); ) {
                Bundle bundle = (Bundle) iterator.next();

                String bundleName = bundle.getName();
                String bundleLocation = bundle.getLocation();
                if (!bundleNames.contains(bundleName)) {
                    continue;
                }
                String destPath = appsDir.getAbsolutePath() + File.separator + bundleLocation;
                try {
                    this.copyBundleFile(bundleLocation, destPath);
                } catch (IOException e) {
                    // An IOException is rethrown unchecked; names after it are not processed, and
                    // copies already made stay in files/apps.
                    throw sneakyThrow(e);
                }
                updatePaths.add(destPath);
                // Drops the copied name, stops once every name is handled, and strips duplicates.
                // Example: [a, b, a, x] with a and b in the apk copies a and b and leaves [x],
                // which is passed on as a removal.
                bundleNames.remove(bundleName);
                if (bundleNames.isEmpty()) {
                    break;
                }
                while (bundleNames.contains(bundleName)) {
                    bundleNames.remove(bundleName);
                }
            }
            // names not found in the apk are removed instead
            List removeBundleNames = new ArrayList(bundleNames.size());
            for (Iterator iterator = bundleNames.iterator(); iterator.hasNext(); ) {
                removeBundleNames.add((String) iterator.next());
            }
            Set revertedBundleNames = new HashSet(updatePaths.size());
            updateBundles(updatePaths, removeBundleNames, revertedBundleNames, false);
            for (Iterator iterator = updatePaths.iterator(); iterator.hasNext(); ) {
                FileUtil.deleteSingleFileImmediately((String) iterator.next());
            }
            return revertedBundleNames;
        }
        return null;
    }

    /**
     * Returns a stream for lib/<abi>/<path>. It tries the apk's ZipFile, then its zip4j view, then
     * the class loader, with the ABIs in the given order inside each source. The first stream
     * found wins and null means none was found; the caller closes the stream.
     */
    public final InputStream openBundleResource(ClassLoader ctxloader, String path, String... abis) {
        ApkFile apk = ApkFile.getInstance(application);
        ZipFile apkFile = apk.getZipFile();
        InputStream inputStream = null;

        if (apkFile != null) {
            for (String abi : abis) {
                ZipEntry e = apkFile.getEntry("lib" + File.separator + abi + File.separator + path);
                if (e != null) {
                    try {
                        // A read error on one ABI moves on to the next ABI instead of failing.
                        inputStream = apkFile.getInputStream(e);
                    } catch (IOException e1) {
                        TraceLogger.w("BundleManagerImpl", e1);
                        continue;
                    }
                    if (inputStream != null) {
                        break;
                    }
                }
            }
        }

        if (inputStream == null) {
            net.lingala.zip4j.core.ZipFile apkFile2 = apk.getZipFile2();
            if (apkFile2 != null) {
                for (String abi : abis) {
                    String entryName = "lib" + File.separator + abi + File.separator + path;
                    try {
                        net.lingala.zip4j.model.FileHeader e = apkFile2.getFileHeader(entryName);
                        if (e == null) {
                            LogUtil.isDebug();
                        } else {
                            inputStream = apkFile2.getInputStream(e);
                        }
                    } catch (net.lingala.zip4j.exception.ZipException e1) {
                        TraceLogger.w("BundleManagerImpl", e1);
                    }
                    if (inputStream != null) {
                        break;
                    }
                }
            }
        }

        if (inputStream == null) {
            for (String abi : abis) {
                inputStream = ctxloader.getResourceAsStream("lib" + File.separator + abi + File.separator + path);
                if (inputStream != null) {
                    return inputStream;
                }
            }
        }

        return inputStream;
    }

    @Override
    public final String installBundleStream(Bundle bundle, InputStream inputStream, boolean isOptimizedDex) {
        StartupSafeguard.hasExtractBundles = true;
        ProcessLock lock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.extractBundle.lock");
        try {
            lock.lock();

            return doExtractBundle(bundle, inputStream, isOptimizedDex);
        } catch (IOException e) {
            throw sneakyThrow(e);
        } finally {
            lock.unlock();

            recordBundleIfAbsent(bundle);
        }
    }

    /**
     * With no stream given, the archive is read from the apk entry lib<name>.so for the supported
     * ABIs among armeabi-v7a and armeabi. Example: bundle 'foo' reads lib/<abi>/libfoo.so. The
     * destination path comes from DexFileUtil.generateBundleFileName for the bundle's name and
     * version.
     */
    private String doExtractBundle(Bundle bundle, InputStream inputStream, boolean isOptimizedDex) throws IOException {
        if (inputStream == null) {
            ClassLoader cl = this.getClass().getClassLoader();
            inputStream = this.openBundleResource(cl, "lib" + bundle.getName() + ".so", STLLibUtil.getSupportCpuList(new String[]{"armeabi-v7a", "armeabi"}));
            if (inputStream == null) {
                throw new IOException("Failed to getEntryInputStream() == null, bundle=" + bundle + ", inputStream=null, persistence=" + isOptimizedDex);
            }
        }

        BufferedInputStream bufferedInputStream = null;
        try {
            String newPath = DexFileUtil.generateBundleFileName(this.pluginDir, bundle.getName(),
                    bundle.getVersion());
            File bundleFile = new File(newPath);
            // For a persistent install, the old optimized output and the old file at the target
            // path are deleted first, so no stale dex stays tied to the new archive.
            if (isOptimizedDex) {
                FileUtil.deleteSingleFileImmediately(DexFileUtil.generateOutputName(newPath, this.optDir));
                FileUtil.deleteSingleFileImmediately(newPath);
            }

            bufferedInputStream = new BufferedInputStream(inputStream);
            FileUtil.copyFile(bufferedInputStream, bundleFile);
            TraceLogger.w("BundleManagerImpl", "Oh, yeah!!! => Success to copy " +
                    bundle + " to " + newPath);
            // The location changes only after the copy succeeded. When persisting, the config is
            // then rewritten from the live bundles with bundleLocationChanged set, so allBundles
            // entries win.
            bundle.setLocation(newPath);
            if (isOptimizedDex) {
                this.refreshBundles(false, null, this.bundlesByName.values(), true);
            }
            return newPath;
        } catch (Throwable e) {
            // Every failure, RuntimeExceptions included, becomes an IOException that names the
            // bundle; installBundleStream then throws it unchecked.
            throw new IOException("Failed to copy bundle: " + bundle, e);
        } finally {
            StreamUtil.closeSafely(bufferedInputStream);
        }
    }

    /**
     * Copies an apk entry, found through openBundleResource with the application's class loader,
     * to newPath under its own lock file '.copyBundleFile.lock'. A missing entry throws
     * IOException, and the buffered stream is closed either way.
     */
    private void copyBundleFile(String originPath, String newPath) throws IOException {
        ProcessLock lock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.copyBundleFile.lock");
        try {
            lock.lock();

            BufferedInputStream bufferedInputStream = null;
            try {
                ClassLoader cl = this.application.getClass().getClassLoader();
                InputStream inputStream = this.openBundleResource(cl, originPath, STLLibUtil.getSupportCpuList(new String[]{"armeabi-v7a", "armeabi"}));
                if (inputStream == null) {
                    throw new IOException("null == EntryInputStream, Failed to copyBundleFile[name=" + originPath + ", newPath=" + newPath + "]");
                }

                File destFile = new File(newPath);
                bufferedInputStream = new BufferedInputStream(inputStream);
                FileUtil.copyFile(bufferedInputStream, destFile);
            } finally {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void clearBundles() {
        StartupSafeguard.hasExtractBundles = true;
        ProcessLock lock = new ProcessLock(application.getCacheDir() + "/.extractBundles.lock");
        try {
            lock.lock();

            this.extractBundles();
        } finally {
            lock.unlock();
        }

    }

    /**
     * Waits until the bundles are initialized; an interrupt ends the wait after logging.
     */
    public final void clearCache() {
        try {
            // initLatch starts at one, so a single countDown from initialize or extractBundles
            // releases every current and later waiter.
            this.initLatch.await();
        } catch (InterruptedException e) {
            TraceLogger.w("BundleManagerImpl", e);
        }
    }

    @Override
    public final void initialize() {
        this.initLatch.countDown();
    }

    /**
     * Runs checkBundleLibs2 under '.checkBundleLibs.lock' so native library checks in different
     * processes do not overlap.
     */
    public final void checkBundleLibsWithLock() {
        ProcessLock lock = new ProcessLock(application.getCacheDir() + "/.checkBundleLibs.lock");
        try {
            lock.lock();

            checkBundleLibs2();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void loadBundles() {
        BundleVerifier bundleInstaller = this.bundleInstaller;
        bundleInstaller.certVerifier.init(bundleInstaller.context);
    }

    public final BundleVerifier getBundleEnvironment() {
        return this.bundleInstaller;
    }

    /**
     * Checks membership in the host set, which holds only live names taken from the config's
     * slinks.
     */
    public boolean isInHost(String bundleName) {
        return this.hostBundleNames.contains(bundleName);
    }

    @Override
    public final Map getLoadedBundles() {
        // Returns the live map itself, so callers that change it change this manager's state.
        return this.bundlesByName;
    }

    @Override
    public final String getHostLocation() {
        return this.pluginDir;
    }

    /**
     * Returns the path of optDir, the optimized-dex directory.
     */
    @Override
    public final String getHostVersion() {
        return this.optDir;
    }

    /**
     * Returns libDir, where bundle native libraries are extracted.
     */
    @Override
    public final String getPluginRoot() {
        return this.libDir;
    }

    /**
     * Returns the bundles whose raw package id maps to the given real id through
     * calculateRealPackageId, leaving out merged resource bundles; a null collection gives an
     * empty list.
     */
    private static List filterBundlesByPackageId(Collection bundles, int packageId) {
        List mergeBundles = new ArrayList();
        if (bundles != null) {
            for (Iterator iterator = bundles.iterator(); iterator.hasNext(); ) {
                Bundle bundle = (Bundle) iterator.next();
                int bundlePkgId = bundle.getPackageId();
                if (BundleResHelper.calculateRealPackageId(bundlePkgId) == packageId && !BundleResMerger.isMergedResBundle(
                        bundle)) {
                    mergeBundles.add(bundle);
                }
            }
        }
        return mergeBundles;
    }

    /**
     * For each real package id touched by the incoming bundles, collects every non-merged bundle
     * with that id from live, recorded and incoming bundles. With two or more, it writes one
     * merged resource archive through ResMerger. New merged bundles are returned, rewritten
     * existing ones go to mergedResBundleMap, and per-id info goes to mergeInfos2. Nothing live is
     * changed.
     */
    private Map mergeSamePackageIdBundlesRes2(Map newAllBundles, List bundles, List removeBundles, Map mergedResBundleMap, SparseArray mergeInfos2) throws Exception {
        // With neither updates nor recovered bundles there is nothing to merge, so the outputs
        // stay untouched and null is returned.
        if (newAllBundles == null && bundles == null) {
            return null;
        }

        long start = SystemClock.elapsedRealtime();
        Map newBundles = null;
        Map allBundles = new HashMap();
        allBundles.putAll(this.bundlesByName);
        allBundles.putAll(this.allBundles);
        // allBundlesBak overlays incoming bundles on existing ones by name, so the merge uses the
        // new version of each updated bundle. removeBundles are not taken out here; they only
        // affect the package names recorded below.
        Map allBundlesBak = new HashMap();
        allBundlesBak.putAll(allBundles);
        Set packageIds = new HashSet();

        if (bundles != null) {
            for (Iterator iterator = bundles.iterator(); iterator.hasNext(); ) {
                Bundle bundle = (Bundle) iterator.next();
                packageIds.add(BundleResHelper.calculateRealPackageId(bundle.getPackageId()));
                allBundlesBak.put(bundle.getName(), bundle);
            }
        }
        if (newAllBundles != null) {

            for (Iterator iterator = newAllBundles.values().iterator(); iterator.hasNext(); ) {
                Bundle bundle = (Bundle) iterator.next();

                packageIds.add(BundleResHelper.calculateRealPackageId(bundle.getPackageId()));
                allBundlesBak.put(bundle.getName(), bundle);
            }
        }

        // Package ids 27 and 127 are left out of merging; reuseCachedBundles exempts the same two
        // ids.
        packageIds.remove(27);
        packageIds.remove(127);
        for (Iterator iterator = packageIds.iterator(); iterator.hasNext(); ) {
            int packageId = ((Integer) iterator.next()).intValue();
            List mergeBundles = filterBundlesByPackageId(allBundlesBak.values(), packageId);
            // With a single bundle for the id there is nothing to merge, and no archive is
            // written.
            if (mergeBundles.size() >= 2) {
                Collections.sort(mergeBundles, sortComparator);
                boolean needNewMergeBundle = false;
                // findBundle resolves by real package id, so this yields the existing merged
                // bundle for the id, not the first member.
                Bundle firstBundle = findBundle((Bundle) mergeBundles.get(0));
                if (firstBundle == null) {
                    // When no merged bundle exists yet, a resource-only one is made. It is named
                    // from the package id, versioned '1.0.0.' plus the current milliseconds, and
                    // placed in pluginDir.
                    Bundle bundle = new Bundle(new ByteDataBundle());
                    bundle.setName(BundleResMerger.getMergedResName(packageId));
                    bundle.setContainRes(true);

                    bundle.setContainCode(false);
                    bundle.setInitLevel(11110000);
                    bundle.setCreatedBy("Quinox");
                    bundle.setManifestVersion("1.0.0");
                    bundle.setPackageId(packageId);

                    bundle.setVersion("1.0.0." + System.currentTimeMillis());
                    bundle.setLocation(DexFileUtil.generateBundleFileName(this.pluginDir, bundle.getName(), bundle.getVersion()));
                    firstBundle = bundle;
                    needNewMergeBundle = true;
                }

                File outFile = new File(firstBundle.getLocation());
                // An existing merged archive inside pluginDir is overwritten in place, unless it
                // is the file the live bundle of that name points at.
                if (outFile.getAbsolutePath().startsWith(this.pluginDir)) {
                    if (!needNewMergeBundle) {
                        Bundle cachedBundle = this.findCachedBundle(firstBundle.getName());
                        // the current file is in use, so write the merged result to a new one
                        boolean needUpdate = cachedBundle != null && TextUtils.equals(cachedBundle.getLocation(), firstBundle.getLocation());
                        if (needUpdate) {
                            String originLocation = outFile.getAbsolutePath();
                            String newLocation = null;
                            // Strips an earlier '-resMerged-' suffix, or else the extension, and
                            // appends a fresh one. Example: '.../m-1.jar' becomes
                            // '.../m-1-resMerged-<ms>.jar'. Merging that again gives
                            // '.../m-1-resMerged-<new ms>.jar' rather than a growing name.
                            int pos = originLocation.indexOf("-resMerged-");
                            if (pos >= 0) {
                                newLocation = originLocation.substring(0, pos);
                            } else if ((pos = originLocation.lastIndexOf('.')) >= 0) {
                                newLocation = originLocation.substring(0, pos);

                            } else {
                                newLocation = originLocation;
                            }
                            newLocation += "-resMerged-" + System.currentTimeMillis() + ".jar";
                            outFile = new File(newLocation);

                        }

                    }
                } else {
                    // An archive outside pluginDir is not changed; the output goes to the
                    // generated pluginDir path for the merged bundle's name and version.
                    outFile = new File(DexFileUtil.generateBundleFileName(this.pluginDir, firstBundle.getName(), firstBundle.getVersion()));
                }

                // Output is written to a temporary file and renamed onto the target only after the
                // merge; the finally block deletes any leftover temporary file when a step throws.
                File outFileTmp = SafeFileUtil.tempFileOf(outFile);
                ZipOutputStream outputStream = null;
                try {
                    File apkFile;

                    outputStream = new ZipOutputStream(new FileOutputStream(outFileTmp));

                    List apkZipFiles = new ArrayList();
                    // The inputs are the existing merged archive first, when there is one, then
                    // each member archive; member files that are missing or unreadable are logged
                    // and skipped.
                    if (!needNewMergeBundle) {
                        apkZipFiles.add(new ZipFile(firstBundle.getLocation()));
                    }
                    Iterator iterator2 = mergeBundles.iterator();
                    while (iterator2.hasNext()) {
                        Bundle bundle = (Bundle) iterator2.next();

                        apkFile = new File(bundle.getLocation());
                        if (apkFile.exists()) {
                            try {
                                apkZipFiles.add(new ZipFile(apkFile));
                            } catch (ZipException e) {
                                Log.w("BundleManagerImpl", apkFile.getAbsolutePath() + " : " + e.toString());
                            }
                        } else {
                            Log.i("BundleManagerImpl", apkFile.getAbsolutePath() + " not exist() when merge res");
                        }
                    }
                    Iterator zipIterator = apkZipFiles.iterator();
                    while (zipIterator.hasNext()) {
                        ZipFile zipFile = (ZipFile) zipIterator.next();

                        // Archives without resources.arsc are dropped; if none remain, no output
                        // is produced and this id gets no merge info.
                        if (zipFile.getEntry("resources.arsc") == null) {
                            Log.i("BundleManagerImpl", zipFile.getName() + " don't contain res, not need to merge res");
                            zipIterator.remove();
                        }
                    }
                    if (apkZipFiles.isEmpty()) {
                        Log.w("BundleManagerImpl", "no res file to merge");
                        if (outFileTmp.exists()) {
                            SafeFileUtil.delete(outFileTmp);
                        }
                    } else {
                        boolean packageIdError[] = new boolean[]{false};
                        ResourceEntryFilter filter = new ResourceEntryFilter(this, packageIdError, mergeBundles);

                        // The filter gets this manager and the member list; the old target is
                        // deleted before the temporary file is renamed onto it.
                        ResMerger.merge(outputStream, filter, (ZipFile[]) apkZipFiles.toArray(new ZipFile[apkZipFiles.size()]));
                        if (outFile.exists()) {
                            SafeFileUtil.deleteTarget(outFile);
                        }
                        SafeFileUtil.rename(outFileTmp, outFile);
                        if (outFileTmp.exists()) {
                            SafeFileUtil.delete(outFileTmp);
                        }
                        String outFileMd5 = Md5Verifier.genFileMd5sum(outFile);
                        // A new merged bundle gets its checksum and location and is returned. An
                        // existing one is copied with a new checksum, location and '1.0.0.<ms>'
                        // version into mergedResBundleMap, leaving the live object unchanged.
                        if (needNewMergeBundle) {
                            firstBundle.setMD5(outFileMd5);
                            firstBundle.setLocation(outFile.getAbsolutePath());
                            if (newBundles == null) {
                                newBundles = new HashMap();
                            }
                            newBundles.put(firstBundle.getName(), firstBundle);
                        } else {
                            Bundle newBundle = new Bundle(new ByteDataBundle(firstBundle));
                            newBundle.setMD5(outFileMd5);
                            newBundle.setLocation(outFile.getAbsolutePath());
                            newBundle.setVersion("1.0.0." + System.currentTimeMillis());
                            mergedResBundleMap.put(newBundle.getName(), newBundle);
                        }
                        // Maps each member's raw package id to its package name through
                        // getBundleKey, skipping bundles being removed and bundles whose name
                        // cannot be read.
                        SparseArray pkgNameMap = new SparseArray();
                        Iterator iterator3 = mergeBundles.iterator();
                        while (iterator3.hasNext()) {
                            Bundle bundle = (Bundle) iterator3.next();

                            if (removeBundles == null || !removeBundles.contains(bundle)) {
                                String pkgName = this.getBundleKey(bundle);
                                if (!TextUtils.isEmpty(pkgName)) {
                                    pkgNameMap.put(bundle.getPackageId(), pkgName);
                                }
                            }
                        }

                        MergedResInfo info = new MergedResInfo(packageId, firstBundle.getName(), pkgNameMap);
                        mergeInfos2.put(packageId, info);
                    }
                } finally {
                    if (outFileTmp.exists()) {
                        SafeFileUtil.delete(outFileTmp);
                    }

                }
            }
        }
        Log.d("BundleManagerImpl", "mergeSamePackageIdBundlesRes() take " + (SystemClock.elapsedRealtime() - start) + "ms");
        return newBundles;
    }

    /**
     * Looks up the bundle that declared the component name; null when no bundle did.
     */
    @Override
    public final Bundle getBundleByKey(String componentName) {
        return (Bundle) componentToBundle.get(componentName);
    }

    /**
     * Returns the first live bundle whose raw package id equals the argument, skipping merged
     * resource bundles. The order follows map iteration, and null means no bundle matched.
     */
    public final Bundle getBundleByIndex(int bundlePackageId) {
        for (Iterator iterator = bundlesByName.values().iterator(); iterator.hasNext(); ) {
            Bundle bundle = (Bundle) iterator.next();

            int bundleBackageId = bundle.getPackageId();
            if (bundleBackageId == bundlePackageId && !BundleResMerger.isMergedResBundle(
                    bundle)) {
                return bundle;
            }
        }
        return null;
    }

    /**
     * Returns the live merged resource bundle for the argument's real package id. It tries the
     * name recorded in mergeInfos first, then the standard merged name for that id. Null comes
     * back for a null argument or when neither bundle is live.
     */
    public final Bundle findBundle(Bundle newBundle) {
        Bundle returnBundle = null;
        if (newBundle == null) {
            return null;
        } else {
            int realPackageId = BundleResHelper.calculateRealPackageId(newBundle.getPackageId());
            MergedResInfo mergedResInfo = (MergedResInfo) this.mergeInfos.get(realPackageId);
            if (mergedResInfo != null) {
                returnBundle = getBundleByName(mergedResInfo.mergeBundle);
            }
            if (returnBundle == null) {
                String mergeBundleName = BundleResMerger.getMergedResName(realPackageId);
                returnBundle = getBundleByName(mergeBundleName);
                if (returnBundle != null) {
                    Log.i("BundleManagerImpl", "found mergedResBundle(" + returnBundle + ") by getBundleByName(BundleResMerge.getMergedResBundleName(realPkgId)), mergeInfo is incorrect?" + " mergeInfo.size:" + this.mergeInfos.size());
                }
            }
            return returnBundle;
        }
    }

    /**
     * Rebuilds hostBundleNames from the live slinks and adds their dependencies to
     * hostDependNames, which is not cleared first. Example: slinks [a, b], a depends on b and c,
     * and b was updated. Hosts end as {a} and dependents as {b, c}, minus any name that is not
     * live. A null or empty array changes nothing.
     */
    private void updateHostDepends(String[] bundleNames) {
        if (bundleNames != null && bundleNames.length > 0) {
            hostBundleNames.clear();
            for (String bundleName : bundleNames) {
                Bundle bundle = getBundleByName(bundleName);
                if (bundle != null) {
                    hostBundleNames.add(bundleName);
                    Set dependBundles = null;
                    try {
                        dependBundles = bundle.getDependNames();
                    } catch (RuntimeException e) {
                        TraceLogger.w("BundleManagerImpl", bundle.toLongString());
                        throw e;
                    }
                    if (dependBundles != null && !dependBundles.isEmpty()) {
                        hostDependNames.addAll(dependBundles);
                    }
                }
            }
            // Host names are removed from the dependents, the framework's own bundle name is
            // dropped, and updated bundles move from the hosts to the dependents.
            hostDependNames.removeAll(hostBundleNames);
            hostDependNames.remove("android-phone-mobilesdk-quinox");
            Set updateBundleNames = BundleUpdate.getUpdateBundleNames(application);
            if (updateBundleNames != null && !updateBundleNames.isEmpty()) {
                hostBundleNames.removeAll(updateBundleNames);
                hostDependNames.addAll(updateBundleNames);
            }
            // Names with no live bundle are removed, so every dependent listed afterwards can be
            // looked up.
            for (Iterator iterator = hostDependNames.iterator(); iterator.hasNext(); ) {
                String bundleName = (String) iterator.next();

                if (!bundlesByName.containsKey(bundleName)) {
                    iterator.remove();
                    if (isDebug) {
                        new StringBuilder().append("[").append(bundleName).append("] is not exist, remove it from mHostDepends.");
                    }
                }
            }
        }
    }

    /**
     * For every non-pure bundle with a .so location, uses the copy under getStorageRoot when
     * present. Otherwise it clears stale pluginDir and optDir files and copies the bundle from the
     * apk with retries, then extracts its native libraries. Afterwards it runs the optional full
     * check, the cleanup and the library check, and releases initLatch.
     */
    private void extractBundles() {
        String libStorage = getStorageRoot() + File.separator;
        Iterator iterator = this.bundlesByName.values().iterator();
        if (UpgradeHelper.UpgradeEnum.UPGRADE != UpgradeHelper.getInstance(this.application).getUpgrade()) {
            UpgradeHelper.getInstance(this.application).getUpgrade();
        }
        while (iterator.hasNext()) {
            Bundle bundle = (Bundle) iterator.next();
            if (bundle.isPure()) {
                if (LogUtil.isDebug()) {
                    TraceLogger.d("BootLoader", "Pure bundle: " + bundle.toString());
                }
            } else {
                String location = bundle.getLocation();
                // An empty location falls back to lib<name>.so. Example: 'foo' is looked up as
                // <dataDir>/lib/libfoo.so.
                if (StringUtil.isEmpty(location)) {
                    TraceLogger.w("BootLoader", "Strange bundle location :" + location);
                    location = "lib" + bundle.getName() + ".so";
                }
                if (location.endsWith(".so")) {
                    String newPath = libStorage + location;
                    try {
                        File soFile = new File(newPath);
                        if (soFile.exists()) {
                            bundle.setLocation(newPath);
                            location = newPath;
                        } else {
                            TraceLogger.i("dynamicLoadToCheck", bundle.toLongString());

                            newPath = DexFileUtil.generateBundleFileName(this.pluginDir, bundle.getName(), bundle.getVersion());
                            FileUtil.deleteSingleFileImmediately(DexFileUtil.generateOutputName(newPath, this.optDir));
                            FileUtil.deleteSingleFileImmediately(newPath);
                            TraceLogger.d("BootLoader", "pre install path: " + newPath);
                            // On failure the absence is recorded and bundle is set to null. That
                            // only skips native library extraction below; the live entry keeps its
                            // old location.
                            boolean b = this.extractBundleFromApkLocked(location, newPath);
                            if (b) {
                                bundle.setLocation(newPath);
                                location = newPath;
                            } else {
                                recordBundleIfAbsent(bundle);
                                TraceLogger.e("BootLoader", "extractThingsFromApk(" + location + ") failed.");
                                location = newPath;
                                bundle = null;
                            }
                        }

                    } catch (Exception e) {
                        TraceLogger.e("BootLoader", "pre install error", e);
                        location = newPath;
                    }
                } else {
                    TraceLogger.w("BootLoader", "Strange bundle location (not end with .so): " + location);
                }
                if (null != bundle) {
                    List nativeLibs = bundle.getNativeLibs();
                    if (null != nativeLibs && !nativeLibs.isEmpty()) {
                        String[] sos = new String[nativeLibs.size()];
                        nativeLibs.toArray(sos);
                        // Two retries and no MD5 check; a failure is logged and the loop goes on.
                        boolean b = SoExtractor.extractSosWithRetry(this.application, location, sos, this.libDir, 2, false);

                        if (!b) {
                            TraceLogger.e("BootLoader", "extractSosFromZipFile(" + location + ", nativeLibs=" + StringUtil.collection2String(nativeLibs) + ") failed.");
                        }
                    }
                }
            }
        }

        LauncherApplicationWrapper wrapper = LauncherApplicationWrapper.getInstance();
        // The full MD5 check runs only when the wrapper asks for it.
        if (wrapper.mFullCheckBundles) {
            fullCheckRecovery();
        }

        // Cleanup runs before the library check, which passes each non-pure bundle's libraries to
        // SoExtractor again.
        shutdown();
        checkBundleLibsWithLock();
        // Counting down an already released latch has no effect, so both this and
        // initialize can run.
        this.initLatch.countDown();
    }

    private void checkBundleLibs2() {
        // Mode -1 turns the check off, modes 1 and 2 add an MD5 check, and any other mode extracts
        // without one. Example: mode 0 gives false, mode 2 gives true.
        if (LibVerifyConfig.mode == -1) {
            return;
        }
        boolean needCheckForMD5 = LibVerifyConfig.mode != 0 && (LibVerifyConfig.mode == 1 || LibVerifyConfig.mode == 2);

        for (Iterator iterator = this.bundlesByName.values().iterator(); iterator.hasNext(); ) {
            Bundle bundle = (Bundle) iterator.next();

            if (null != bundle && !bundle.isPure()) {
                List nativeLibs = bundle.getNativeLibs();
                if (null != nativeLibs && !nativeLibs.isEmpty()) {
                    String[] sos = new String[nativeLibs.size()];
                    nativeLibs.toArray(sos);
                    boolean b = SoExtractor.extractSosWithRetry(this.application, bundle.getLocation(), sos, this.libDir, 2, needCheckForMD5);

                    if (!b) {
                        TraceLogger.e("BundleManagerImpl", "checkBundleLibs(" + bundle.getLocation() +
                                ", nativeLibs=" + StringUtil.collection2String(nativeLibs) +
                                ") failed.");
                    }
                }
            }
        }
    }

    /**
     * Calls BundleFileOps.deleteBundleLibs and both NativeLibCleaner.clean overloads with
     * pluginDir, libDir and a null selection; the casts choose the overload.
     */
    public final void shutdown() {
        BundleFileOps.deleteBundleLibs(this.pluginDir, this.libDir, null);
        NativeLibCleaner.clean(this.pluginDir, this.libDir, (String[]) null);
        NativeLibCleaner.clean(this.pluginDir, this.libDir, (Bundle[]) null);
    }

    /**
     * Applies a batch of archive paths to install and names to remove or revert, adds affected
     * names to updateBundleKeys, and returns true when the changes took effect in this process.
     * When it returns false, only the config and update keys change and the batch applies at the
     * next launch. Release builds throw on a failed signature or version check. Any build throws
     * for a name still pending from an earlier deferred batch.
     */
    public boolean updateBundles(List updatePaths, List _removeBundleNames, Set updateBundleKeys, boolean checkVersion) {
        Log.d("BundleManagerImpl", "updateBundles(updatePaths=" + StringUtil.collection2String(updatePaths) + ", _removeBundleNames=" + StringUtil.collection2String(_removeBundleNames) + ", checkVersion=" + checkVersion + ")");

        List removeBundleNames = null;
        if (_removeBundleNames != null && !_removeBundleNames.isEmpty()) {
            removeBundleNames = new ArrayList(_removeBundleNames.size());
            Iterator iterator = _removeBundleNames.iterator();
            while (iterator.hasNext()) {
                String removeBundleName = (String) iterator.next();

                // A removal name is kept when it is live; otherwise it must be a 'key,version'
                // pair, turned into a name by genBundleName. Example: 'foo,1.0' becomes
                // genBundleName('foo', '1.0'), while an unknown 'bar' is dropped.
                if (bundlesByName.containsKey(removeBundleName)) {
                    removeBundleNames.add(removeBundleName);
                } else {
                    String[] parts = removeBundleName.split(",");
                    if (2 == parts.length) {
                        removeBundleName = BundleHelper.genBundleName(parts[0], parts[1]);
                        removeBundleNames.add(removeBundleName);
                    }
                }
            }
            Log.d("BundleManagerImpl", "removeBundleNames: " + StringUtil.collection2String(removeBundleNames));
        }

        Map updateBundlesMap = null;
        if (updatePaths != null && !updatePaths.isEmpty()) {
            Iterator iterator = updatePaths.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String path = (String) iterator.next();
                // Missing archives are skipped with a warning rather than treated as an error.
                if (!new File(path).exists()) {
                    TraceLogger.w("BundleManagerImpl", "updateBundles() ignore: path=" + path + " is not exist.");
                    continue;
                }
                Bundle bundle = createBundleFromZipFile2(path);

                // A name whose native libraries are still pending from an earlier deferred batch
                // aborts the whole batch before anything is written.
                if (this.unfinishedBundleNames.contains(bundle.getName())) {
                    Log.d("BundleManagerImpl", "Last update not done, wait till next launch:" + (bundle.getName()));
                    throw sneakyThrow(new Exception("Last update not done, wait till next launch:" + bundle.getName()));
                }
                Bundle oldBundle = this.getBundleByName(bundle.getName());
                // The version check applies only when checkVersion is set and the bundle is
                // already loaded. collectBundleKeys passes false so an older apk copy can replace a
                // newer one.
                boolean canUpgrade = !checkVersion || oldBundle == null || StringUtil.compareVersion(bundle.getVersion(), oldBundle.getVersion());
                if (!canUpgrade) {
                    if (!this.isDebug) {
                        MonitorLogger.footprint("BundleManagerImpl", "MonitorPoint_DynamicLoad_UpgradeErr", path, bundle.toString(), null, null);
                        throw new RuntimeException(bundle + " 's BundleVersion is lower. vs " +
                                oldBundle.getVersion());
                    } else {
                        new StringBuilder().append(bundle).append(" 's BundleVersion is lower: ").append(oldBundle).append(" but mIsDebug=").append(this.isDebug);
                    }
                }
                // Signed bundles are collected by name, so a later path for the same name replaces
                // an earlier one.
                if (this.bundleInstaller.checkBundleSign(bundle)) {
                    if (updateBundlesMap == null) {
                        updateBundlesMap = new HashMap();

                    }
                    updateBundlesMap.put(bundle.getName(), bundle);
                } else {
                    if (!this.isDebug) {
                        MonitorLogger.footprint("BundleManagerImpl", "MonitorPoint_DynamicLoad_UpgradeErr", path, bundle.toString(), null, null);
                        throw new RuntimeException(bundle + " 's checkSign failed");
                    } else {
                        new StringBuilder().append(bundle).append(" checkSign failed, but mIsDebug=").append(this.isDebug);
                    }
                }
            }
            Log.d("BundleManagerImpl", "updateBundlesMap: " + StringUtil.map2String(updateBundlesMap));
        }

        List removeBundles = null;
        List recoverBundles = null;
        Map needExtractLibsMap = new HashMap();
        Map origAllBundles = null;
        List assetsSlinks = null;
        if (removeBundleNames != null && !removeBundleNames.isEmpty()) {
            origAllBundles = new HashMap();

            assetsSlinks = new ArrayList();
            // The assets config supplies each bundle's apk version and the apk's slink names,
            // which decide reverts and host membership below.
            this.readAssetsBundlesCfg2(assetsSlinks, origAllBundles);
            Iterator iterator = removeBundleNames.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String removeBundleName = (String) iterator.next();

                // Removals get the same pending-name check as updates.
                if (unfinishedBundleNames.contains(removeBundleName)) {
                    Log.d("BundleManagerImpl", "Last update not done, wait till next launch:" + removeBundleName);
                    throw sneakyThrow(new Exception("Last update not done, wait till next launch:" + removeBundleName));
                }

                Bundle oldBundle = this.getBundleByName(removeBundleName);
                if (oldBundle != null) {
                    Bundle newBundle = null;
                    if (updateBundlesMap != null && !updateBundlesMap.isEmpty()) {
                        newBundle = (Bundle) updateBundlesMap.get(removeBundleName);
                    }

                    // For a name that is both updated and removed, the removal is dropped. If the
                    // update has the live version, it is dropped too and the name is only recorded
                    // as done.
                    if (newBundle != null) {
                        boolean sameVersion = TextUtils.equals(newBundle.getVersion(), oldBundle.getVersion());
                        if (sameVersion) {
                            updateBundlesMap.remove(removeBundleName);
                            updateBundleKeys.add(newBundle.getName());
                        }

                        iterator.remove();
                        TraceLogger.w("BundleManagerImpl", "Can not recover the updated bundle: " + oldBundle);
                        continue;
                    } else {
                        if (removeBundles == null) {
                            removeBundles = new ArrayList();

                        }
                        removeBundles.add(oldBundle);
                    }
                }
                // For a name not being updated: if the apk has it at the live version, there is
                // nothing to revert and the name is dropped. With another version, the apk bundle
                // is queued for recovery.
                if (updateBundlesMap == null || !updateBundlesMap.containsKey(removeBundleName)) {
                    if (origAllBundles.containsKey(removeBundleName)) {
                        Bundle origBundle = (Bundle) origAllBundles.get(removeBundleName);
                        String origVersion = origBundle.getVersion();
                        Bundle oldBundle2 = getBundleByName(removeBundleName);
                        if (StringUtil.equals(origVersion, oldBundle2.getVersion())) {
                            iterator.remove();
                            if (removeBundles != null && !removeBundles.isEmpty()) {
                                removeBundles.remove(oldBundle);
                            }
                            TraceLogger.w("BundleManagerImpl", "Can not recover this original bundle: " + origBundle);
                        } else {
                            if (recoverBundles == null) {
                                recoverBundles = new ArrayList();

                            }
                            recoverBundles.add(origBundle);
                            if (!origBundle.isPure()) {
                                // A non-pure apk bundle is taken from the data dir's lib folder
                                // when it is there, otherwise copied from the apk into pluginDir;
                                // a failed copy throws.
                                File libFile = new File(this.application.getApplicationInfo().dataDir + File.separator + "lib", origBundle.getLocation());
                                if (!libFile.exists()) {
                                    String newPath = DexFileUtil.generateBundleFileName(this.pluginDir, origBundle.getName(), origBundle.getVersion());
                                    boolean b = this.extractBundleFromApkLocked(origBundle.getLocation(), newPath);
                                    if (!b) {
                                        recordBundleIfAbsent(origBundle);
                                        throw new RuntimeException("extractThingsFromApk(" + origBundle + ") failed.\r\n");
                                    }
                                    origBundle.setLocation(newPath);
                                } else {
                                    origBundle.setLocation(libFile.getAbsolutePath());
                                }
                            }
                            // Libraries the live bundle has and the apk bundle lacks are queued
                            // for cleaning. Example: live [x, y] against apk [x] queues y. A
                            // non-empty queue forces the deferred path.
                            List nativeLibs = oldBundle.getNativeLibs();
                            if (nativeLibs != null && nativeLibs.size() > 0) {
                                List origNativeLibs = origBundle.getNativeLibs();
                                Iterator iterator2 = nativeLibs.iterator();
                                while (iterator2.hasNext()) {
                                    String lib = (String) iterator2.next();

                                    if (origNativeLibs == null || !origNativeLibs.contains(lib)) {
                                        needExtractLibsMap.put(lib, oldBundle);
                                    }
                                }
                            }

                        }
                    } else {
                        // A bundle absent from the apk is removed outright, and all of its
                        // libraries are queued.
                        List nativeLibs = oldBundle == null ? null : oldBundle.getNativeLibs();
                        if (nativeLibs != null && nativeLibs.size() > 0) {
                            Iterator iterator2 = nativeLibs.iterator();
                            while (iterator2.hasNext()) {
                                String lib = (String) iterator2.next();

                                if (!TextUtils.isEmpty(lib)) {
                                    needExtractLibsMap.put(lib, oldBundle);
                                }
                            }
                        }
                    }
                }
            }
            Log.d("BundleManagerImpl", "removeBundles=" + StringUtil.collection2String(removeBundles));
            Log.d("BundleManagerImpl", "recoverBundle=" + StringUtil.collection2String(recoverBundles));
            Log.d("BundleManagerImpl", "needRecoverSosFromApk=" +
                    StringUtil.collection2String(needExtractLibsMap.keySet()));
        }

        Map resBundleChangedMap = null;
        SparseArray mergeInfos2 = new SparseArray();
        Map mergedResBundleMap = new HashMap();
        Map reducedResBundleMap;
        try {
            // Merges resources for the package ids of the updated and recovered bundles.
            reducedResBundleMap = this.mergeSamePackageIdBundlesRes2(updateBundlesMap, recoverBundles, removeBundles, mergedResBundleMap, mergeInfos2);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
        if (!mergedResBundleMap.isEmpty()) {
            Log.d("BundleManagerImpl", "changedMergedResBundles=" + StringUtil.collection2String(mergedResBundleMap.values()));

            // Finds live merged bundles inside pluginDir whose file the merge replaced with a new
            // path; their old files are deleted at the end.
            for (Iterator iterator = mergedResBundleMap.keySet().iterator(); iterator.hasNext(); ) {
                String bundleName = (String) iterator.next();

                Bundle oldBundle = this.findCachedBundle(bundleName);
                Bundle mergedBundle2 = (Bundle) mergedResBundleMap.get(bundleName);
                if (mergedBundle2 != null && oldBundle != null && oldBundle != mergedBundle2) {
                    String oldLocation = oldBundle.getLocation();
                    if (oldLocation.startsWith(this.pluginDir)) {
                        if (!TextUtils.equals(mergedBundle2.getLocation(), oldBundle.getLocation())) {
                            if (resBundleChangedMap == null) {
                                resBundleChangedMap = new HashMap();

                            }
                            resBundleChangedMap.put(bundleName, oldBundle);
                        }
                    }
                }
            }
            if (resBundleChangedMap != null && !resBundleChangedMap.isEmpty()) {
                Log.d("BundleManagerImpl", "removeMergedResBundles=" + StringUtil.collection2String(resBundleChangedMap.values()));
            }
        }
        if (reducedResBundleMap != null && !reducedResBundleMap.isEmpty()) {
            Log.d("BundleManagerImpl", "addedMergedResBundles=" + StringUtil.collection2String(reducedResBundleMap.values()));
        }
        List needExtractSosFromBundle = new ArrayList();
        List removeOldBundles = null;
        if (updateBundlesMap != null && !updateBundlesMap.isEmpty()) {
            try {
                // Copying moves update locations into pluginDir. A bundle with a library file
                // already present is put in needExtractSosFromBundle instead of being extracted
                // now. Live bundles with a different version are collected for deletion.
                this.copyBundlesToPluginDir(updateBundlesMap, needExtractSosFromBundle);
            } catch (Throwable e) {
                Log.e("BundleManagerImpl", e);
                throw new RuntimeException(e);
            }
            for (Iterator iterator = updateBundlesMap.values().iterator(); iterator.hasNext(); ) {
                Bundle updateBundle = (Bundle) iterator.next();

                String bundleName = updateBundle.getName();
                Bundle oldBundle = getBundleByName(bundleName);
                if (oldBundle != null && !updateBundle.getVersion().equals(
                        oldBundle.getVersion())) {
                    if (removeOldBundles == null) {
                        removeOldBundles = new ArrayList();

                    }
                    removeOldBundles.add(oldBundle);
                }
            }

            Log.d("BundleManagerImpl", "removeOldBundles=" + StringUtil.collection2String(removeOldBundles));
            Log.d("BundleManagerImpl", "needExtractSosFromBundle=" +
                    StringUtil.collection2String(needExtractSosFromBundle));
        }

        // Stays true only when no updated or removed name has a class loader or is a host bundle,
        // no libraries are pending, and host resources are not using origin assets.
        boolean immediately = true;

        HostClassLoader cl = this.getHostClassLoader();
        if (updateBundlesMap != null && !updateBundlesMap.isEmpty()) {
            Set bundleNames = updateBundlesMap.keySet();
            for (Iterator iterator = bundleNames.iterator(); iterator.hasNext(); ) {
                String bundleName = (String) iterator.next();
                immediately = immediately && !cl.containsBundleClassLoader(bundleName) && !isInHost(bundleName);
            }
        }
        if (removeBundleNames != null && !removeBundleNames.isEmpty()) {
            for (Iterator iterator = removeBundleNames.iterator(); iterator.hasNext(); ) {
                String bundleName = (String) iterator.next();
                immediately = immediately && !cl.containsBundleClassLoader(bundleName) && !isInHost(bundleName);
            }
        }
        Log.d("BundleManagerImpl", "immediately by ClassLoader judge=" + immediately);
        boolean needNativeLoad = false;
        if (!needExtractLibsMap.isEmpty() || !needExtractSosFromBundle.isEmpty()) {
            immediately = false;
            needNativeLoad = true;
        }
        if (immediately) {
            Resources resources = LauncherApplication.getInstance().getResources();
            if (resources instanceof BundleResources) {
                if (((BundleResources) resources).useOriginAssets) {
                    immediately = false;
                    Log.i("BundleManagerImpl", "we can't replace bundle immediately because HostResources is using origin assets");
                }
            }
        }
        Log.d("BundleManagerImpl", "immediately=" + immediately);

        // Removals leave the maps, components and class loader, and recovered apk bundles join as
        // host or dependent by slink membership. Updates join as dependents. Each stale class
        // loader entry is dropped before addBundle, and setupResources runs after every map is
        // updated.
        if (immediately) {
            if (removeBundles != null && !removeBundles.isEmpty()) {
                for (Iterator iterator = removeBundles.iterator(); iterator.hasNext(); ) {
                    Bundle removeBundle = (Bundle) iterator.next();

                    String bundleName = removeBundle.getName();
                    this.hostBundleNames.remove(bundleName);
                    this.hostDependNames.remove(bundleName);
                    removeBundle(removeBundle);
                    List components = removeBundle.getComponents();
                    if (components != null && !components.isEmpty()) {
                        for (Iterator iterator2 = components.iterator(); iterator2.hasNext(); ) {
                            String componentName = (String) iterator2.next();

                            this.componentToBundle.remove(componentName);
                        }
                    }
                    synchronized (cl.bundleClassLoaderMap) {
                        cl.bundleClassLoaderMap.remove(bundleName);
                    }
                    cl.removeBundle(bundleName);
                }
            }
            if (recoverBundles != null && !recoverBundles.isEmpty()) {
                for (Iterator iterator = recoverBundles.iterator(); iterator.hasNext(); ) {
                    Bundle recoverBundle = (Bundle) iterator.next();

                    String bundleName = recoverBundle.getName();
                    if (assetsSlinks.contains(bundleName)) {
                        this.hostBundleNames.add(bundleName);
                        this.hostDependNames.remove(bundleName);
                    } else {
                        this.hostBundleNames.remove(bundleName);
                        this.hostDependNames.add(bundleName);
                    }
                    this.bundlesByName.put(recoverBundle.getName(), recoverBundle);
                    List components = recoverBundle.getComponents();
                    if (components != null && !components.isEmpty()) {
                        for (Iterator iterator2 = components.iterator(); iterator2.hasNext(); ) {
                            String componentName = (String) iterator2.next();

                            this.componentToBundle.put(componentName, recoverBundle);
                        }
                    }
                    synchronized (cl.bundleClassLoaderMap) {
                        cl.bundleClassLoaderMap.remove(bundleName);
                    }
                    cl.addBundle(recoverBundle);
                }
            }
            if (updateBundlesMap != null && !updateBundlesMap.isEmpty()) {
                this.hostBundleNames.removeAll(updateBundlesMap.keySet());
                this.hostDependNames.addAll(updateBundlesMap.keySet());
                this.putBundles(updateBundlesMap);
                for (Iterator iterator = updateBundlesMap.values().iterator(); iterator.hasNext(); ) {
                    Bundle updateBundle = (Bundle) iterator.next();

                    List components = updateBundle.getComponents();
                    if (components != null && !components.isEmpty()) {
                        for (Iterator iterator2 = components.iterator(); iterator2.hasNext(); ) {
                            String componentName = (String) iterator2.next();

                            this.componentToBundle.put(componentName, updateBundle);
                        }
                    }
                    synchronized (cl.bundleClassLoaderMap) {
                        cl.bundleClassLoaderMap.remove(updateBundle.getName());
                    }
                    cl.addBundle(updateBundle);
                }
            }
            if (reducedResBundleMap != null && !reducedResBundleMap.isEmpty()) {
                this.putBundles(reducedResBundleMap);
            }
            if (!mergedResBundleMap.isEmpty()) {
                this.putBundles(mergedResBundleMap);
            }
            if (mergeInfos2.size() > 0) {
                this.putMergeInfos(mergeInfos2);
            }
            LauncherApplication launcherApplication = this.application;
            launcherApplication.setupResources(false);
        } else if (updateBundlesMap != null && !updateBundlesMap.isEmpty()) {
            ProcessLock lock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.optimize.lock");
            try {
                lock.lock();
                this.preloadDexClassLoaders(updateBundlesMap);
            } finally {
                lock.unlock();
            }
        }
        // The config to write is live plus recorded bundles, minus removals, plus recoveries,
        // updates and merged bundles. allBundles gets the same changes, so later writes in this
        // process keep them.
        Map finalALlBundles = new HashMap();
        finalALlBundles.putAll(this.bundlesByName);
        finalALlBundles.putAll(this.allBundles);
        TraceLogger.w("BundleManagerImpl", "mAllBundles=" + StringUtil.map2String(this.allBundles));
        if (removeBundleNames != null && !removeBundleNames.isEmpty()) {
            for (Iterator iterator = removeBundleNames.iterator(); iterator.hasNext(); ) {
                String removeBundleName = (String) iterator.next();
                this.allBundles.remove(removeBundleName);
                finalALlBundles.remove(removeBundleName);
            }
            TraceLogger.w("BundleManagerImpl", "removeBundleNames=" + StringUtil.collection2String(removeBundleNames));
        }
        if (recoverBundles != null && !recoverBundles.isEmpty()) {
            for (Iterator iterator = recoverBundles.iterator(); iterator.hasNext(); ) {
                Bundle recoverBundle = (Bundle) iterator.next();

                this.allBundles.put(recoverBundle.getName(), recoverBundle);
                finalALlBundles.put(recoverBundle.getName(), recoverBundle);
            }
            TraceLogger.w("BundleManagerImpl", "recoverBundles=" + StringUtil.collection2String(recoverBundles));
        }
        if (updateBundlesMap != null && !updateBundlesMap.isEmpty()) {
            this.allBundles.putAll(updateBundlesMap);
            finalALlBundles.putAll(updateBundlesMap);
            TraceLogger.w("BundleManagerImpl", "updateBundlesMap=" + StringUtil.map2String(updateBundlesMap));
        }
        if (reducedResBundleMap != null && !reducedResBundleMap.isEmpty()) {
            this.allBundles.putAll(reducedResBundleMap);
            finalALlBundles.putAll(reducedResBundleMap);
            TraceLogger.w("BundleManagerImpl", "addedMergedResBundles=" + StringUtil.map2String(reducedResBundleMap));
        }
        if (!mergedResBundleMap.isEmpty()) {
            this.allBundles.putAll(mergedResBundleMap);
            finalALlBundles.putAll(mergedResBundleMap);
            TraceLogger.w("BundleManagerImpl", "changedMergedResBundles=" + StringUtil.map2String(mergedResBundleMap));
        }
        // Merge info is persisted as a clone of the live map plus the new entries on both paths;
        // the live map itself changed above only in the immediate case.
        if (mergeInfos2.size() > 0) {
            SparseArray finalMergeInfos = this.mergeInfos.clone();
            int i = 0;
            int size = mergeInfos2.size();
            while (i < size) {
                int key = mergeInfos2.keyAt(i);
                MergedResInfo mergedResInfo = (MergedResInfo) mergeInfos2.get(key);
                finalMergeInfos.put(key, mergedResInfo);
                i++;
            }
            BundleResMerger.writeCfg(this.pluginDir, finalMergeInfos);
        }

        // Deferred: the slinks for the next launch are the current hosts plus recovered apk
        // slinks, minus updated names. Immediate: null makes writeCfgLocked use hostBundleNames,
        // which was already updated above.
        if (!immediately) {
            List bundleNames = new ArrayList(this.hostBundleNames);
            if (recoverBundles != null && !recoverBundles.isEmpty()) {
                for (Iterator iterator = recoverBundles.iterator(); iterator.hasNext(); ) {
                    Bundle recoverBundle = (Bundle) iterator.next();

                    String recoverBundleName = recoverBundle.getName();
                    if (assetsSlinks.contains(recoverBundleName)) {
                        bundleNames.add(recoverBundleName);
                    }
                }
            }
            if (updateBundlesMap != null && !updateBundlesMap.isEmpty()) {
                Set updateBundleNames = updateBundlesMap.keySet();
                for (Iterator iterator = updateBundleNames.iterator(); iterator.hasNext(); ) {
                    String updateBundleName = (String) iterator.next();

                    bundleNames.remove(updateBundleName);
                }
            }
            this.refreshBundles(false, bundleNames, finalALlBundles.values(), false);
        } else {
            this.refreshBundles(false, null, finalALlBundles.values(), false);
        }

        // Keys of removed names are dropped, and each update's key is replaced with name@version,
        // as in getBundleDir.
        synchronized (BundleUpdate.class) {
            Set updateBundleKeys2 = BundleUpdate.getUpdateBundleKeys(this.application);
            if (removeBundleNames != null && !removeBundleNames.isEmpty() && !updateBundleKeys2.isEmpty()) {
                for (Iterator iterator = removeBundleNames.iterator(); iterator.hasNext(); ) {
                    String removeBundleName = (String) iterator.next();

                    for (Iterator iterator2 = updateBundleKeys2.iterator(); iterator2.hasNext(); ) {
                        String updateBundleKey = (String) iterator2.next();

                        if (updateBundleKey.startsWith(removeBundleName + "@")) {
                            iterator2.remove();
                            break;
                        }
                    }
                }
            }
            if (updateBundlesMap != null && !updateBundlesMap.isEmpty()) {
                for (Iterator iterator = updateBundlesMap.values().iterator(); iterator.hasNext(); ) {
                    Bundle updateBundle = (Bundle) iterator.next();

                    for (Iterator iterator2 = updateBundleKeys2.iterator(); iterator2.hasNext(); ) {
                        String updateBundleKey = (String) iterator2.next();

                        if (updateBundleKey.startsWith(updateBundle.getName() + "@")) {
                            iterator2.remove();
                            break;
                        }
                    }
                    updateBundleKeys2.add(updateBundle.getName() + "@" + updateBundle.getVersion());
                }
            }
            BundleUpdate.saveUpdateBundleKeys(this.application, updateBundleKeys2);
        }

        // Files of removed and superseded bundles are deleted only after the config has been
        // rewritten without them, followed by replaced merged archives and queued libraries.
        List del = new ArrayList();
        if (removeBundles != null && !removeBundles.isEmpty()) {
            del.addAll(removeBundles);
        }
        if (removeOldBundles != null && !removeOldBundles.isEmpty()) {
            del.addAll(removeOldBundles);
        }
        Log.d("BundleManagerImpl", "del=" + StringUtil.collection2String(del));
        if (!del.isEmpty()) {
            this.installBundles((Bundle[]) del.toArray(new Bundle[del.size()]));
            BundleFileOps.deleteBundleLibs(this.pluginDir, this.libDir, (Bundle[]) del.toArray(new Bundle[del.size()]));
        }
        if (resBundleChangedMap != null && !resBundleChangedMap.isEmpty()) {
            List resBundleChangedMapEdited = new ArrayList();
            resBundleChangedMapEdited.addAll(resBundleChangedMap.values());
            BundleFileOps.deleteBundleFiles(this.pluginDir, this.optDir, (Bundle[]) resBundleChangedMapEdited.toArray(new Bundle[resBundleChangedMapEdited.size()]));
        }
        if (!needExtractLibsMap.isEmpty()) {
            NativeLibCleaner.clean(this.pluginDir, this.libDir, (String[]) needExtractLibsMap.keySet().toArray(new String[needExtractLibsMap.size()]));
        }
        if (!needExtractSosFromBundle.isEmpty()) {
            NativeLibCleaner.clean(this.pluginDir, this.libDir, (Bundle[]) needExtractSosFromBundle.toArray(new Bundle[needExtractSosFromBundle.size()]));
        }
        // Every installed name is reported to the caller, next to any same-version names added
        // earlier.
        if (updateBundlesMap != null && !updateBundlesMap.isEmpty()) {
            Set updateBundleNames = updateBundlesMap.keySet();
            updateBundleKeys.addAll(updateBundleNames);
        }
        // Deferred with pending libraries: bundles left for later library extraction are marked
        // unfinished, and so are owners of queued libraries when some bundle is being recovered.
        // Further updates or removals of those names in this process then throw.
        if (needNativeLoad && !immediately) {
            for (Iterator iterator = needExtractSosFromBundle.iterator(); iterator.hasNext(); ) {
                Bundle bundle = (Bundle) iterator.next();

                if (bundle != null) {
                    unfinishedBundleNames.add(bundle.getName());
                }
            }
            Iterator iterator = needExtractLibsMap.values().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Bundle bundle = (Bundle) iterator.next();

                if (recoverBundles != null) {
                    unfinishedBundleNames.add(bundle.getName());
                }
            }
        }
        return immediately;
    }

    @Override
    public final boolean needsUpdate(List updateBundles, List removeBundles, Set restoreBundles) {
        return this.updateBundles(updateBundles, removeBundles, restoreBundles, true);
    }

    @Override
    public final Collection getAllBundles() {
        // Returns a view of the live values, not a copy.
        return this.bundlesByName.values();
    }

    @Override
    public final Set getBundleKeys() {
        return hostDependNames;
    }

    @Override
    public final String[] getBundleNames() {
        List bundles = new ArrayList();

        for (Iterator iterator = this.hostBundleNames.iterator(); iterator.hasNext(); ) {
            String bundleName = (String) iterator.next();
            Bundle bundle = getBundleByName(bundleName);
            if (bundle != null) {
                bundles.add(bundle);
            }
        }
        Collections.sort(bundles);
        List result = new ArrayList();
        for (Iterator iterator = bundles.iterator(); iterator.hasNext(); ) {
            Bundle bundle = (Bundle) iterator.next();

            String bundleName = bundle.getName();
            result.add(bundleName);
        }
        return (String[]) result.toArray(new String[result.size()]);
    }

    /**
     * After an upgrade, looks for a recorded combination of updated bundles from the previous
     * install that can replace the apk versions. The old config is read for the last product
     * version, in ByteData format and, on IOException, in ProtoBuf. The first combination whose
     * bundles are all cached and allowed is returned, otherwise null.
     */
    private Map reuseCachedBundles(Map newBundles) {
        List combinations = BundleUpdate.getReusableBundleCombinations(this.application);
        if (combinations == null || combinations.isEmpty()) {
            return null;
        }
        Map cachedBundles = new HashMap();

        List archiveFiles = new ArrayList();
        String hostVersion = UpgradeHelper.getInstance(application).getLastProductVersion();
        try {
            new BundleConfigManager(BundleType.ByteData, new File(pluginDir), hostVersion).loadBundles(archiveFiles, cachedBundles);
        } catch (IOException e) {
            TraceLogger.w("BundleManagerImpl", e);
            try {
                new BundleConfigManager(BundleType.ProtoBuf, new File(pluginDir), hostVersion).loadBundles(archiveFiles, cachedBundles);
            } catch (IOException e2) {
                TraceLogger.w("BundleManagerImpl", e);
            }
        }
        for (Iterator iterator = combinations.iterator(); iterator.hasNext(); ) {
            Map combo = (Map) iterator.next();
            Map reusable = ReusedBundles.retainReusable(combo, BundleUpdate.getUpdateBundleKeys(this.application));
            if (reusable == null || reusable.isEmpty()) {
                continue;
            }
            Map reusableBundles = new HashMap(combo.size());
            Iterator iterator2 = reusable.entrySet().iterator();
            boolean needReturn = true;
            while (iterator2.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator2.next();
                String bundleName = (String) entry.getKey();

                Bundle cached = (Bundle) cachedBundles.get(bundleName);
                if (cached == null) {
                    TraceLogger.w("BundleManagerImpl", "Failed to find cached bundle: " + bundleName);
                    needReturn = false;
                    break;
                }

                String version = (String) entry.getValue();

                // A bundle the new apk already has at the wanted version is skipped. Example: a
                // combination with foo 2.0 against apk foo 2.0 skips foo, while against apk foo
                // 1.0 the cached foo is taken.
                Bundle newBundle = (Bundle) newBundles.get(bundleName);
                if (newBundle != null && StringUtil.equals(version, newBundle.getVersion())) {
                    TraceLogger.i("BundleManagerImpl", "No need to reuse bundle: " + newBundle);
                    continue;
                }
                int packageId = cached.getPackageId();
                // A cached bundle whose real package id is shared with another cached bundle
                // blocks the whole combination, except for raw ids 27 and 127.
                if (packageId == 27 || packageId == 127 || filterBundlesByPackageId(cachedBundles.values(), BundleResHelper.calculateRealPackageId(packageId)).size() <= 1) {
                    reusableBundles.put(bundleName, cached);
                } else {
                    TraceLogger.w("BundleManagerImpl", "Can't reuse bundle whose packageId is not unique: " + newBundle);
                    needReturn = false;
                    break;
                }
            }
            // the first combination that can be fully reused wins
            if (needReturn) {
                return reusableBundles;
            }
        }
        return null;
    }

    /**
     * For each live non-pure bundle also found in the apk: at the apk version, its file must match
     * the apk entry's MD5; at another version, it must match the bundle's recorded MD5. A missing
     * file fails. Failures copy the apk entry to the pluginDir path for the live name and version
     * and point the bundle there. Errors on one bundle are logged and the loop goes on.
     */
    public final void fullCheckRecovery() {
        TraceLogger.i("BundleManagerImpl", "do fullCheckRecovery");
        Map assetsBundleMap = new HashMap();
        List archiveFiles = new ArrayList();
        try {
            readAssetsBundlesCfg2(archiveFiles, assetsBundleMap);
        } catch (Throwable t) {
            TraceLogger.w("BundleManagerImpl", "fullCheckRecovery fail", t);
            return;
        }
        for (Iterator iterator = this.bundlesByName.values().iterator(); iterator.hasNext(); ) {
            Bundle bundle = (Bundle) iterator.next();

            if (bundle != null) {
                try {
                    if (bundle.isPure()) {
                        continue;
                    }
                    Bundle assetsBundle = (Bundle) assetsBundleMap.get(bundle.getName());
                    if (assetsBundle == null) {
                        TraceLogger.w("BundleManagerImpl", "fullCheckRecovery failed on bundle (" + bundle.toString() + "), new bundle.");
                        continue;
                    }
                    boolean checkVersion = !TextUtils.equals(assetsBundle.getVersion(), bundle.getVersion());
                    File bundleFile = new File(bundle.getLocation());
                    boolean checkCodeFailed = true;
                    if (!checkVersion) {
                        // same version as the apk: compare against the packaged file
                        if (bundleFile.exists()) {
                            InputStream assetsInputStream = null;
                            InputStream codeInputStream = null;
                            try {
                                codeInputStream = new FileInputStream(bundleFile);

                                assetsInputStream = openBundleResource(BundleManagerImpl.class.getClassLoader(), assetsBundle.getLocation(), STLLibUtil.getSupportCpuList(new String[]{"armeabi-v7a", "armeabi"}));

                                checkCodeFailed = !Md5Verifier.checkMd5(codeInputStream, assetsInputStream);
                            } finally {
                                StreamUtil.closeSafely(codeInputStream);
                                StreamUtil.closeSafely(assetsInputStream);

                            }
                        }
                    } else if (!bundleFile.exists()) {
                        checkCodeFailed = true;
                    } else {
                        // updated bundle: compare against its recorded md5
                        FileInputStream fileInputStream = null;
                        try {
                            fileInputStream = new FileInputStream(bundleFile);

                            String cachedFileMd5 = Md5Verifier.genInputStreamMd5sum(fileInputStream);
                            String origMd5 = bundle.getMD5();
                            if (!StringUtil.isEmpty(cachedFileMd5) && !StringUtil.isEmpty(origMd5) && StringUtil.equals(cachedFileMd5, origMd5)) {
                                checkCodeFailed = false;
                            }
                        } finally {
                            StreamUtil.closeSafely(fileInputStream);

                        }
                    }
                    if (checkCodeFailed) {
                        try {
                            String newPath = DexFileUtil.generateBundleFileName(this.pluginDir, bundle.getName(), bundle.getVersion());
                            File newFile = new File(newPath);
                            FileUtil.deleteSingleFileImmediately(DexFileUtil.generateOutputName(newPath, this.optDir));
                            FileUtil.deleteSingleFileImmediately(newPath);
                            InputStream inputStream = this.openBundleResource(BundleManagerImpl.class.getClassLoader(), assetsBundle.getLocation(), STLLibUtil.getSupportCpuList(new String[]{"armeabi-v7a", "armeabi"}));

                            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                            try {
                                FileUtil.copyFile(bufferedInputStream, newFile);
                            } finally {
                                StreamUtil.closeSafely(bufferedInputStream);
                            }

                            bundle.setLocation(newPath);
                        } finally {
                            recordBundleIfAbsent(bundle);
                        }
                    }
                } catch (Throwable e) {
                    TraceLogger.w("BundleManagerImpl", e);
                }
            }
        }
    }

    /**
     * Loads the apk's assets config in the configured format and, on failure, in the other one
     * (ByteData or Protobuf). Each entry is wrapped in a Bundle, and archiveFiles may be null.
     */
    private void readAssetsBundlesCfg2(List archiveFiles, Map bundles) {
        Map bundleInterfaces = null;
        if (bundles != null) {
            bundleInterfaces = new HashMap();
        }
        BundleConfigManager bundleConfigManager = bundleOperator;
        boolean success = bundleConfigManager.loadBundlesFromAssets(archiveFiles, bundleInterfaces, bundleConfigManager.bundleOperator);

        if (!success) {
            if (bundleConfigManager.bundleOperator instanceof ByteDataBundleOperator) {
                success = bundleConfigManager.loadBundlesFromAssets(archiveFiles, bundleInterfaces, new ProtobufBundleOperator(null, bundleConfigManager.configVersion));
            } else if (bundleConfigManager.bundleOperator instanceof ProtobufBundleOperator) {
                success = bundleConfigManager.loadBundlesFromAssets(archiveFiles, bundleInterfaces, new ByteDataBundleOperator(null));
            }
        }

        if (null != bundleInterfaces) {
            for (Iterator assetsIterator = bundleInterfaces.entrySet().iterator(); assetsIterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) assetsIterator.next();

                bundles.put(entry.getKey(), new Bundle((IBundle) entry.getValue()));
            }
        }
        TraceLogger.d("BundleOperator", new StringBuilder(100).append("readAssetsBundlesCfg() : ")
                .append(success).append(", slinks.size()=").append(archiveFiles == null ? 0 : archiveFiles.size())
                .append(", bundles.size()=").append(bundles.size()).toString());
    }

    /**
     * Starts from the apk config and overlays reusable cached bundles, saving their name@version
     * keys as the update keys and removing their names from the slinks. It then passes the
     * reserved names (reused names plus 'update.cfg', or null when nothing is reused) to
     * clearOldPluginFiles and clearOldPluginOpts.
     */
    private void preInstall2(List archiveFiles, Map bundles, UpgradeHelper upgradeHelper) {
        readAssetsBundlesCfg2(archiveFiles, bundles);
        Map reusedBundleMap = reuseCachedBundles(bundles);
        TraceLogger.d("BundleManagerImpl", new StringBuilder(100).append("preInstall() : reusedBundleMap=").append(StringUtil.map2String(reusedBundleMap)).toString());

        Set reservedPaths = null;
        if (reusedBundleMap != null && !reusedBundleMap.isEmpty()) {
            bundles.putAll(reusedBundleMap);
            archiveFiles.removeAll(reusedBundleMap.keySet());

            Set updateBundleKeys = new HashSet(reusedBundleMap.size());
            for (Iterator iterator = reusedBundleMap.values().iterator(); iterator.hasNext(); ) {
                Bundle bundle = (Bundle) iterator.next();

                String bundleKey = bundle.getName() + "@" + bundle.getVersion();
                updateBundleKeys.add(bundleKey);
            }
            BundleUpdate.saveUpdateBundleKeys(application, updateBundleKeys);
            reservedPaths = new HashSet(reusedBundleMap.keySet());
            reservedPaths.add("update.cfg");
        }
        upgradeHelper.clearOldPluginFiles(reservedPaths);
        upgradeHelper.clearOldPluginOpts(reservedPaths);
    }

    /**
     * Fills bundlesByName, mergeInfos, the host sets and componentToBundle, and returns true when
     * bundles must be extracted.
     */
    private boolean initBundles() {
        long start = System.currentTimeMillis();
        List slinks = new ArrayList();
        Map bundles = new HashMap();
        SparseArray mergeInfos2 = new SparseArray();
        UpgradeHelper upgradeHelper = UpgradeHelper.getInstance(this.application);

        boolean extractBundles = false;
        UpgradeHelper.UpgradeEnum upgrade = upgradeHelper.getUpgrade();
        // An upgrade or downgrade rebuilds from the apk. No version change reads the cached config
        // and rebuilds if it is empty. Any other state reads the assets config.
        switch (upgrade) {
            case UPGRADE:
            case DOWNGRADE:
                preInstall2(slinks, bundles, upgradeHelper);
                extractBundles = true;
                break;
            case NONE:

                // Reading under '.writeCfg.lock' is on unless the 'quinox_read_cfg_lock'
                // preference is false.
                boolean readWithProcessLock = SharedPreferenceUtil.getInstance()
                        .getDefaultSharedPreference(LauncherApplication.getInstance())
                        .getBoolean("quinox_read_cfg_lock", true);
                if (readWithProcessLock) {
                    ProcessLock lock2 = new ProcessLock(LauncherApplication.getInstance()
                            .getCacheDir() + "/.writeCfg.lock");

                    try {
                        lock2.lock();
                        readCachedBundlesCfg2(slinks, bundles);
                    } finally {
                        lock2.unlock();
                    }
                } else {
                    readCachedBundlesCfg2(slinks, bundles);
                }
                TraceLogger.d("BundleManagerImpl", new StringBuilder(100)
                        .append("readCachedBundlesCfg(), slinks.size()=").append(slinks.size())
                        .append(", bundles.size()=").append(bundles.size())
                        .append(",readWithProcessLock=").append(readWithProcessLock)
                        .toString());

                if (slinks.isEmpty() || bundles.isEmpty()) {
                    slinks.clear();
                    bundles.clear();
                    preInstall2(slinks, bundles, upgradeHelper);
                    extractBundles = true;
                }
                break;
            default:
                readAssetsBundlesCfg2(slinks, bundles);
                extractBundles = true;
                break;
        }

        // A valid config is still rebuilt when the data dir's lib folder is missing, is a file, or
        // is empty, and the case is reported.
        if (!extractBundles) {
            boolean libDirExists = true;
            boolean libFileIsFile = false;

            boolean libDirIsEmpty = false;

            try {
                File libDir = new File(this.application.getApplicationInfo().dataDir, "lib");
                libDirExists = libDir.exists();
                TraceLogger.d("BundleManagerImpl", "The 'lib' (" + libDir.getAbsolutePath() + ") exists = " + libDirExists + ")");
                libFileIsFile = libDir.isFile();
                TraceLogger.d("BundleManagerImpl", "The 'lib' (" + libDir.getAbsolutePath() + ") isFile = " + libFileIsFile + ", length=" + libDir.length() + ")");
                boolean isDirectory = libDir.isDirectory();
                TraceLogger.d("BundleManagerImpl", "The 'lib' (" + libDir.getAbsolutePath() + ") isDirectory = " + isDirectory);
                if (isDirectory) {
                    String[] files = libDir.list();
                    libDirIsEmpty = files == null || files.length == 0;
                    TraceLogger.d("BundleManagerImpl", "The 'lib' (" + libDir.getAbsolutePath() + ") files=" + (files == null ? "null" : files.length) + ")");
                }
            } catch (Throwable t) {
                TraceLogger.e("BundleManagerImpl", t);
            }
            if (!libDirExists || libFileIsFile || libDirIsEmpty) {
                slinks.clear();
                bundles.clear();
                preInstall2(slinks, bundles, upgradeHelper);
                extractBundles = true;
                MonitorLogger.exception("LIB_DIR_ERROR", null, "exists=" + libDirExists + ",isFile=" + libFileIsFile + ",isEmptyDir=" + libDirIsEmpty);
            }
        }
        // Merge info comes from 'bundlesResMerged.cfg' in pluginDir when it exists and reads,
        // otherwise from the assets; on the extraction path, BundleResMerger.deleteCfg is called
        // for pluginDir.
        if (!extractBundles) {
            File configFile = new File(pluginDir, "bundlesResMerged.cfg");
            if (!configFile.exists() || !BundleResMerger.readFromInstallDir2(pluginDir, mergeInfos2)) {
                BundleResMerger.readAssetsCfg(mergeInfos2);
            }
        } else {
            BundleResMerger.readAssetsCfg(mergeInfos2);
            BundleResMerger.deleteCfg(pluginDir);
        }
        upgradeHelper.setProductVersion();
        // bundlesByName is filled before updateHostDepends and the component loop, both of which
        // read it.
        bundlesByName.putAll(bundles);
        mergeInfos = mergeInfos2;
        for (Iterator iterator = slinks.iterator(); iterator.hasNext(); ) {
            String link = (String) iterator.next();

            if (TextUtils.isEmpty(link)) {
                iterator.remove();
            }
        }
        String[] slinksArray = (String[]) slinks.toArray(new String[slinks.size()]);
        updateHostDepends(slinksArray);
        for (Iterator iterator = bundleIterator(); iterator.hasNext(); ) {
            Bundle installedBundle = (Bundle) iterator.next();

            List componentNames = installedBundle.getComponents();
            if (componentNames != null && !componentNames.isEmpty()) {
                for (Iterator iterator2 = componentNames.iterator(); iterator2.hasNext(); ) {
                    String componentName = (String) iterator2.next();

                    // When two bundles declare the same component, the later one in iteration wins
                    // and the clash is reported.
                    Bundle oldBundle = (Bundle) this.componentToBundle.get(componentName);
                    if (oldBundle != null && !oldBundle.getName().equals(
                            installedBundle.getName())) {
                        MonitorLogger.exception("replace_compo", null, componentName + ":" + installedBundle.getName() + " VS " + oldBundle.getName());
                    }
                    this.componentToBundle.put(componentName, installedBundle);
                }
            }
        }
        TraceLogger.i("BundleManagerImpl", new StringBuilder(100)
                .append("BundleManager.init() cost: ")
                .append(System.currentTimeMillis() - start)
                .append(" ms. , mBundles.size=").append(this.bundlesByName.size())
                .append(", mHostSets.size=").append(this.hostBundleNames.size())
                .append(", mComponentName2Bundle.size=").append(this.componentToBundle.size())
                .append(", mBundleResMergeInfo.size=").append(this.mergeInfos.size()).toString());
        return extractBundles;
    }

    /**
     * Copies the bundles into the plugin dir. Bundles whose native libs already exist on disk
     * are collected into the given list instead of having their libs extracted now.
     */
    private void copyBundlesToPluginDir(Map dynamicBundles, List needExtractSosFromBundle) {
        // Each archive is copied to the pluginDir name for its name and version. The copy result
        // is only logged, and the location is switched to that path either way. With a null list,
        // libraries are extracted now with one retry. Example: with a list given, a library 'a.so'
        // already under the data dir's lib defers extraction.
        if (dynamicBundles != null && !dynamicBundles.isEmpty()) {
            Iterator iterator = dynamicBundles.values().iterator();
            while (iterator.hasNext()) {
                Bundle bundle = (Bundle) iterator.next();

                String bundleName = bundle.getName();

                String bundlePath = bundle.getLocation();

                String pathPrefix = DexFileUtil.generateBundleFileName(this.pluginDir, bundleName,
                        bundle.getVersion());

                TraceLogger.i("dynamicLoadToCheck", "install:" +
                        bundlePath + " dest: " + pathPrefix);
                boolean success = FileUtil.copyFile(bundlePath, pathPrefix);
                TraceLogger.e("BundleManagerImpl", bundleName + " install: " + bundlePath +
                        ", dest: " + pathPrefix + ", copyFile: " + success +
                        ", exist: " + new File(pathPrefix).exists());
                List nativeLibList = bundle.getNativeLibs();

                if (nativeLibList != null && !nativeLibList.isEmpty()) {
                    boolean needExtract = true;
                    for (Iterator libIt = nativeLibList.iterator(); libIt.hasNext(); ) {
                        String nativeLib = (String) libIt.next();

                        File hostLib = new File(this.application.getApplicationInfo().dataDir + File.separator + "lib" + File.separator + nativeLib);

                        File pluginLib = new File(this.libDir + File.separator + nativeLib);

                        if (hostLib.exists() || pluginLib.exists()) {
                            needExtract = false;
                            break;
                        }
                    }
                    if (needExtractSosFromBundle != null && !needExtract) {
                        needExtractSosFromBundle.add(bundle);
                    } else {
                        String[] nativeLibs = new String[nativeLibList.size()];
                        nativeLibList.toArray(nativeLibs);
                        SoExtractor.extractSosWithRetry(this.application, pathPrefix, nativeLibs, this.libDir, 1, false);
                    }
                }
                bundle.setLocation(pathPrefix);
            }
        }
    }

    /**
     * A null key or value, or any throwable, clears both outputs so initBundles rebuilds from the
     * apk; errors are reported and flushed.
     */
    private void readCachedBundlesCfg2(List slinks, Map bundles) {
        boolean invalidCfg = false;

        try {
            synchronized (this) {
                bundleOperator.loadBundles(slinks, bundles);
                for (Iterator iterator = bundles.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iterator.next();

                    if (entry.getKey() != null && entry.getValue() != null) {
                        continue;
                    }
                    invalidCfg = true;
                    TraceLogger.e("BundleManagerImpl", "readCachedBundlesCfg get bad result: entry=" + entry);
                    break;
                }
                if (invalidCfg) {
                    slinks.clear();
                    bundles.clear();
                }
            }
        } catch (Throwable e) {
            slinks.clear();
            bundles.clear();
            if (e instanceof FileNotFoundException) {
                MonitorLogger.exception("readCfg-file-not-found", e, null);
            } else {
                MonitorLogger.exception("readCfg-exception", e, null);
            }
            MonitorLogger.flush(true);
            MonitorLogger.upload(null);
        }
    }

    /**
     * Each DexClassLoader is built with optDir as its optimized directory and then discarded.
     */
    private void preloadDexClassLoaders(Map bundles) {
        if (bundles != null && !bundles.isEmpty()) {
            HostClassLoader cl = getHostClassLoader();
            for (Iterator iterator = bundles.values().iterator(); iterator.hasNext(); ) {
                Bundle bundle = (Bundle) iterator.next();

                new DexClassLoader(bundle.getLocation(), this.optDir, cl.getLibraryPath(), cl.getParent());
            }
        }
    }

    /**
     * Once a write has succeeded, calls with mainDexChanged true are skipped, and an empty link
     * list means the current host names. When bundleLocationChanged is set and allBundles is
     * non-empty, allBundles entries replace same-named given bundles. Example: given a at L1 and b
     * at L2 with a at L3 in allBundles, it saves a at L3 and b at L2. Failures are reported rather
     * than thrown and leave cfgWritten unchanged.
     */
    private void writeCfgLocked(boolean mainDexChanged, List updateBundleLinks, Collection dynamicBundles, boolean bundleLocationChanged) {
        synchronized (this) {
            if (mainDexChanged && this.cfgWritten) {
                TraceLogger.v("BundleManagerImpl", new RuntimeException("writeCfg(setup=true(mAlreadyWritten=true), updateLocation=" + bundleLocationChanged + "), return."));
            } else {
                try {
                    if (updateBundleLinks == null || updateBundleLinks.isEmpty()) {
                        updateBundleLinks = new ArrayList(this.hostBundleNames);
                    }

                    TraceLogger.v("BundleManagerImpl", new RuntimeException("writeCfg(setup=" + mainDexChanged + ", updateLocation=" + bundleLocationChanged + ")"));
                    if (!bundleLocationChanged) {
                        this.bundleOperator.saveBundles(updateBundleLinks, new ArrayList(dynamicBundles));
                    } else {
                        Map allBundlesMixed;
                        if (this.allBundles == null || this.allBundles.isEmpty()) {
                            this.bundleOperator.saveBundles(updateBundleLinks, new ArrayList(dynamicBundles));
                        } else {
                            TraceLogger.w("BundleManagerImpl", new StringBuilder(128).append("mAllBundles=").append(StringUtil.map2String(this.allBundles)).toString());
                            allBundlesMixed = new HashMap();
                            for (Iterator iterator = dynamicBundles.iterator(); iterator.hasNext(); ) {
                                Bundle bundle = (Bundle) iterator.next();

                                String bundleName = bundle.getName();
                                if (this.allBundles.containsKey(bundleName)) {
                                    Bundle allBundle = (Bundle) this.allBundles.get(bundleName);
                                    if (!StringUtil.equals(bundle.getLocation(), allBundle.getLocation())) {
                                        TraceLogger.d("BundleManagerImpl", "writeCfg: " + bundle + " will be replaced by " + allBundle);
                                    } else {
                                        TraceLogger.d("BundleManagerImpl", "writeCfg: " + bundle + " has effected already.");
                                    }
                                } else {
                                    allBundlesMixed.put(bundleName, bundle);
                                }
                            }
                            allBundlesMixed.putAll(this.allBundles);
                            this.bundleOperator.saveBundles(updateBundleLinks, new ArrayList(allBundlesMixed.values()));
                        }
                    }
                    this.cfgWritten = true;
                } catch (Throwable t) {
                    MonitorLogger.exception("writeCfg-exception", t, null);
                    MonitorLogger.flush(true);
                    MonitorLogger.upload(null);
                }
            }
        }
    }

    /**
     * Serialises apk extraction across processes through '.extractBundleFromApk.lock'.
     */
    private boolean extractBundleFromApkLocked(String originPath, String newPath) {
        ProcessLock lock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.extractBundleFromApk.lock");
        try {
            lock.lock();

            return extractBundleFromApkWithRetry(originPath, newPath);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Makes up to three attempts, with retry 0, 1 and 2. Example: two failures then a success give
     * true, and three failures give false. Only the first failure of a call is counted and
     * reported; every failure goes to ExtractFailureHandler with its retry index.
     */
    private boolean extractBundleFromApkWithRetry(String originPath, String destPath) {
        boolean succeed = true;
        int retry = 0;
        while (true) {
            if (retry > 2) {
                succeed = false;

                break;
            }
            try {
                copyBundleFile(originPath, destPath);
                break;
            } catch (Throwable t) {
                if (0 == retry) {
                    this.extractFailCount++;

                    if (this.extractFailCount <= 50) {
                        MonitorLogger.exception("extractBundleFromApk", t, "(" + originPath + ") an exception occurs: dest=" + destPath + "\uff0ccount:"
                                + this.extractFailCount);
                        MonitorLogger.flush(true);
                    }
                }
                ExtractFailureHandler extractFailureHandler = new ExtractFailureHandler();
                extractFailureHandler.handleInstallError(this.application, t, retry);
            }
            retry++;
        }
        return succeed;
    }

    private Bundle findCachedBundle(String newBundleName) {
        return (Bundle) this.bundlesByName.get(newBundleName);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged and unwrapped. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), though the method
        // never returns.
        throw (T) thrown;
    }
}
