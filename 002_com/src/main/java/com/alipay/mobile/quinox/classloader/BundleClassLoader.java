/*
 * Loads one bundle's dex into a class loader of its own. The constructor first makes sure the
 * bundle file exists. If the file lies outside the bundle manager's storage root, it must also
 * pass the signature check, and the BundleManager reinstalls it when needed. The dex is then
 * opened with an output path derived from the host version. Class lookups try the normal parent
 * chain first, then ask the host class loader to search this bundle's dependency bundles and the
 * host path class loader; a map of per-class locks stops two threads from resolving the same
 * missing class at once.
 */
package com.alipay.mobile.quinox.classloader;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.alipay.dexpatch.compat.DexPLogger;
import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.compat.DexCompat;
import com.alipay.mobile.quinox.perfhelper.PerformanceHelper;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.DexFileUtil;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.STLLibUtil;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The superclass is built with the path "." so its own dex path list is not where bundle classes
 * normally come from; they are defined from mDexFile in findClass.
 */
public class BundleClassLoader
        extends PathClassLoader
{
    public Bundle bundle;
    private File bundleFile;
    private DexFile mDexFile;
    private ZipFile zipFile;
    /**
     * Supplies the native library path, the cross-bundle class search and the host path class
     * loader used as the last fallback.
     */
    private HostClassLoader hostClassLoader;
    private File[] nativeLibraryDirs;
    /**
     * When true, findClass tries the superclass lookup before the bundle dex.
     */
    public boolean parentLookupEnabled = false;
    /**
     * Set only by markDPDexPatch; in findClass it has the same effect as parentLookupEnabled.
     */
    private boolean dexPatchMarked = false;

    /**
     * loadingThreads: class name -> lock of the thread loading it
     */
    private final ConcurrentHashMap loadingThreads=new ConcurrentHashMap();
    /**
     * Initializes only the superclass; bundle, hostClassLoader, mDexFile and the library
     * directories stay unset.
     */
    BundleClassLoader()
    {
        super(".", ClassLoader.getSystemClassLoader());
    }

    public BundleClassLoader(ClassLoader parent, Bundle bundle, BundleManager bundleManager, HostClassLoader hostClassLoader)
    {
        super(".", parent);
        this.bundle = bundle;
        this.hostClassLoader = hostClassLoader;
        String hostVersion = bundleManager.getHostVersion();
        try
        {
            // Under these hardware and device checks, a bundle stored as a .so file is always
            // reinstalled from its own file before anything else is checked.
            if(Build.HARDWARE.toLowerCase().contains("mt6592") || (SystemUtil.isNubiaDevice() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1))
            {
                if(bundle.getLocation().endsWith(".so"))
                {
                    TraceLogger.w("BundleClassLoader", "try to call bundleManager.extractBundle(mt6592)");
                    bundleManager.installBundleStream(bundle, new FileInputStream(bundle.getLocation()), true);
                }
            }
            // A missing file triggers one reinstall with a null stream; if the file is still
            // missing, the IOException ends construction below.
            if (!new File(bundle.getLocation()).exists()) {
                TraceLogger.w("BundleClassLoader", bundle.getLocation()+" is not exists, try to call bundleManager.extractBundle(1)");
                bundleManager.installBundleStream(bundle, null, true);
                if (!new File(bundle.getLocation()).exists()) {
                    throw new IOException(bundle.getLocation()+" not exists");
                }
            }
            // Only bundles outside the storage root are signature-checked. A failed check
            // reinstalls the bundle and checks again, and a second failure aborts construction.
            if (!bundle.getLocation().startsWith(bundleManager.getStorageRoot())) {
                long start = System.currentTimeMillis();
                final boolean checkSign = bundleManager.getBundleEnvironment().checkBundleSign(bundle);
                if (!checkSign) {
                	MonitorLogger.exception("checkSign", null, "file.length="+(new File(bundle.getLocation()).length())+",file.name="+bundle.getLocation());
                	bundleManager.installBundleStream(bundle, null, true);
                }
                TraceLogger.i("BundleClassLoader", checkSign + ": checkSign, file=" + bundle.getLocation()+", cost=" + (System.currentTimeMillis()-start));
                if (!bundleManager.getBundleEnvironment().checkBundleSign(bundle)) {
                    throw new IOException(bundle.getLocation()+" check sign fail");
                }
            }
        }
        catch (IOException io)
        {
        	// Any IOException from the checks above is logged and rethrown unchecked, so no loader
        	// is built for a bundle that could not be made present and signed.
        	MonitorLogger.exception("extractBundle", io, bundle.toString());
            throw new RuntimeException(io);
        }
        try {
            // The output path depends on the host version, so a different host version points at a
            // different cached file.
            String cachedPath = DexFileUtil.generateOutputName(bundle.getLocation(), hostVersion);
            boolean needHookDexOpt = false;
            // dex2oat is paused only when no cached output exists yet and PerformanceHelper says
            // this bundle name and version need it.
            if (!new File(cachedPath).exists() && PerformanceHelper.needHookDexOpt(LauncherApplication.getInstance(),bundle.getName(),bundle.getVersion())) {
                needHookDexOpt = true;
                PerformanceHelper.setDex2OatOptimized(LauncherApplication.getInstance());
                PerformanceHelper.pauseDex2Oat(Build.VERSION.SDK_INT);
            }
            try {
                mDexFile = DexFile.loadDex(bundle.getLocation(), cachedPath, 0);
            } finally {
                // Runs in finally so dex2oat is resumed even when loadDex throws.
                if (needHookDexOpt) {
                    PerformanceHelper.resumeDex2Oat(Build.VERSION.SDK_INT);
                }
            }
            // The optimization that was held back is handed to DexOptServiceInToolsProcess with
            // the same source and output paths, through a ServiceStarter scheduled with a 5000 ms
            // delay.
            if(needHookDexOpt){
                LauncherApplication application = LauncherApplication.getInstance();
                Intent intent = new Intent(application, DexOptServiceInToolsProcess.class);
                intent.putExtra("src_path", bundle.getLocation());
                intent.putExtra("opt_path", cachedPath);
                AsyncTaskExecutor.getInstance().scheduleTimer(new ServiceStarter(this, intent), "", 5000L);
            }
            // A null DexFile is turned into an IOException so it goes through the same recovery as
            // a thrown load failure.
            if (mDexFile == null) {
                throw new IOException("DexFile load failed");
            }
            TraceLogger.i("BundleClassLoader", "DexfileSuccess : " + bundle);
        }
        catch(IOException n)
        {
            // Recovery is tried only for .so bundles; any other load failure is logged with the
            // file's existence and length, then rethrown unchecked.
            if (bundle.getLocation().endsWith(".so"))
            {
                TraceLogger.w("BundleClassLoader", String.valueOf(bundle), n);
                try
                {
                    File bundleFile = new File(bundle.getLocation());
                    if (!bundleFile.exists())
                    {
                        TraceLogger.d("BundleClassLoader", bundleFile + " is not exists, try to call bundleManager.extractBundle(2)");
                        // The path returned by the reinstall is what gets loaded, while the output
                        // name is still derived from bundle.getLocation().
                        String extractedPath = bundleManager.installBundleStream(bundle, null, true);
                        String cachedPath = DexFileUtil.generateOutputName(bundle.getLocation(), hostVersion);
                        mDexFile = DexFile.loadDex(extractedPath, cachedPath, 0);
                    }
                    else
                    {
                        // The expected MD5 is read from the resource "lib" + name + ".so" for the
                        // supported CPU ABIs; for a bundle named foo that is libfoo.so.
                        InputStream expectMd5 = bundleManager.openBundleResource(BundleClassLoader.class.getClassLoader(), "lib" + bundle.getName() + ".so", STLLibUtil.getSupportCpuList(new String[] { "armeabi-v7a", "armeabi" }));
                        // A mismatch means the file is damaged, so it is reinstalled and loaded
                        // again; a match rethrows the original failure.
                        if (!Md5Verifier.checkMd5(new FileInputStream(bundleFile), expectMd5))
                        {
                            TraceLogger.d("BundleClassLoader", "failed to check md5: " + bundleFile + ", try to call bundleManager.extractBundle()");
                            String dexOptPath = bundleManager.installBundleStream(bundle, null, true);
                            String cachedPath = DexFileUtil.generateOutputName(bundle.getLocation(), hostVersion);
                            mDexFile = DexFile.loadDex(dexOptPath, cachedPath, 0);
                        }
                        else
                        {
                            // the file is intact, so re-extracting would not help
                            throw n;
                        }
                    }
                    // If recovery still produced no DexFile, the original exception is rethrown.
                    if (mDexFile == null)
                    {
                        throw n;
                    }
                }
                catch(Throwable n2)
                {
                    // Every failure inside recovery, including the rethrown original, is logged
                    // with the file's existence and length and then wrapped unchecked.
                    File bundleFile = new File(bundle.getLocation());
                    MonitorLogger.exception("extraBundle fail", n2, "DexfileError : " + bundle + ", hardware=" + Build.HARDWARE + ", file.exist=" + bundleFile.exists() +", file.length="+bundleFile.length());
                    throw new RuntimeException(n2);
                }
            }
            else
            {
                File bundleFile = new File(bundle.getLocation());
            	MonitorLogger.exception("loadDex fail", n, "DexfileError : " + bundle + ", hardware=" + Build.HARDWARE + ", file.exist=" + bundleFile.exists() +", file.length="+bundleFile.length());
                throw new RuntimeException(n);
            }
        }
        // Example: a host library path "/a:/b" becomes the directories /a and /b.
        nativeLibraryDirs = splitPaths(hostClassLoader.getLibraryPath());
    }

    private static File[] splitPaths(String searchPath)
    {
        // Pattern.quote is needed because split takes a regex; an empty path yields one File with
        // an empty path.
        String[] splitPaths = searchPath.split(Pattern.quote(File.pathSeparator));
        File[] result = new File[splitPaths.length];
        for (int i = 0; i < splitPaths.length; i++)
        {
            result[i] = new File(splitPaths[i]);
        }
        return result;
    }

    /**
     * Goes through the inherited loadClass, which reaches this class's findClass but skips the
     * dependency and host fallback of the override below. Any failure is reported as a
     * ClassNotFoundException naming this loader and bundle.
     */
    public final Class loadClassFromCurrent(String className) throws ClassNotFoundException {
        Class clazz = null;
        try {
            clazz = super.loadClass(className, false);
        } catch (ClassNotFoundException cnfe) {
            //ignored
        }
        if (clazz == null) {
            throw new ClassNotFoundException(this + "BundleClassLoader(" + bundle.getName() + ") can't loadClassFromCurrent: " + className);
        } else {
            return clazz;
        }
    }

    @Override
    protected Class findClass(String name) throws ClassNotFoundException
    {
        Class clazz = null;
        // With either flag set, the superclass lookup wins when it finds the class; a miss falls
        // through to the bundle dex.
        if (dexPatchMarked || parentLookupEnabled) {
            try {
                // do patch, or parent lookup
                clazz = super.findClass(name);
            } catch (ClassNotFoundException e) {
                //ignored
            }
        }

        if (clazz == null) {
            try {
                // DexFile.loadClass returns null for a class not in this dex. A
                // NoClassDefFoundError raised while defining the class is converted to a
                // ClassNotFoundException.
                clazz = mDexFile.loadClass(name, this);
            } catch (NoClassDefFoundError e) {
                throw new ClassNotFoundException("BundleClassLoader(" + bundle + ") Failed to findClass(" + name + ")", e);
            }
        }

        return clazz;
    }
    
    @Override
    public String findLibrary(String name) {
    	// For example, "foo" maps to "libfoo.so" on Android. The first readable regular file in
    	// directory order is returned, and null if none matches.
    	String fileName = System.mapLibraryName(name);
    	for (File directory : nativeLibraryDirs) {
    		File file = new File(directory, fileName);
    		if (file.exists() && file.isFile() && file.canRead()) {
    			return file.getPath();
    		}
    	}
    	return null;
    }

    @Override
    public URL findResource(String resName) {
        // The zip is opened lazily under this lock. A failed open is only logged, so zipFile stays
        // null and the next call tries again.
        if (zipFile == null) {
            synchronized (this) {//after lock remember to double check 
                if (zipFile == null) {//second check
                    try {
                        bundleFile = new File(bundle.getLocation());
                        zipFile = new ZipFile(bundle.getLocation());//first time to access zipFile 
                    } catch (Exception e) {
                        MonitorLogger.exception("Failed to new ZipFile", e, null);
                    }
                }
            }
        }
        if (zipFile == null) {
            return null;
        }
        ZipEntry ze = zipFile.getEntry(resName);
        URL jarURL = null;
        if (ze != null) {
            try {
                // Produces a URL of the form jar:file:/path/to/bundle!/resName.
                jarURL = new URL(new StringBuilder("jar:").append(bundleFile.toURL()).append("!/").append(resName).toString());
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
        }
        return jarURL;
    }

    @Override
    protected Enumeration findResources(String resName) {
        // Holds at most one URL, since only this bundle's file is searched.
        List<URL> urls = new ArrayList<URL>();
        URL url = findResource(resName);
        if (url != null) {
            urls.add(url);
        }
        return Collections.enumeration(urls);
    }

    public String getLdLibraryPath()
    {
        // Example: directories /a and /b give "/a:/b"; an unset array gives an empty string.
        StringBuilder result = new StringBuilder();
        if (nativeLibraryDirs != null)
        {
            for (File directory : nativeLibraryDirs)
            {
                if (result.length() > 0)
                {
                    result.append(':');
                }
                result.append(directory);
            }
        }
        return result.toString();
    }

    public File[] getNativeLibraryDirectories()
    {
        // Returns the field itself, so a caller changing the array changes what findLibrary
        // searches.
        return nativeLibraryDirs;
    }

    
    @Override
    protected Package getPackage(String name) {
        if (name != null && !name.isEmpty()) {
            // An unknown package is defined on first query with placeholder spec and
            // implementation values. The lock stops two threads from both defining it; a null or
            // empty name returns null.
            synchronized (this) {
                Package pack = super.getPackage(name);

                if (pack == null) {
                    String specTitle = "Unknown";
                    String specVersion = "0.0";
                    String specVendor = "Unknown";
                    String implTitle = "Unknown";
                    String implVersion = "0.0";
                    String implVendor = "Unknown";
                    pack = definePackage(name, specTitle, specVersion, specVendor, implTitle, implVersion, implVendor, null);
                }

                return pack;
            }
        }

        return null;
    }

    @Override
    public Class loadClass(String className, boolean resolve) throws ClassNotFoundException {
        Class clazz = null;
        // Class names that DexCompat flags skip normal delegation and go straight to the host
        // lookup below.
        if(DexCompat.isSupportV4Class(className)) {
            clazz=null;
        } else {
            // Any failure from the normal chain, not only ClassNotFoundException, is treated as
            // not found.
            try{
                clazz=super.loadClass(className,resolve);
            }catch (ClassNotFoundException cnfe){
                clazz=null;
            }catch (NoClassDefFoundError err){
                clazz=null;
            }catch (Throwable e){
                clazz=null;
            }
        }
        if(clazz == null){
            Throwable loadError = null;
            boolean isMainThread = false;
            try{
                Thread currentThread = Thread.currentThread();
                if(currentThread==Looper.getMainLooper().getThread())
                    isMainThread = true;
                long threadId = currentThread.getId();
                // Example: thread 7 registers com.x.A; thread 9 finds 7's lock and waits on it
                // before doing the lookup itself. If thread 7 re-enters for com.x.A, held.threadId
                // equals 7, so the lock becomes null, the lookup is skipped and the call ends in
                // ClassNotFoundException.
                ThreadRelatedLock lock = ThreadRelatedLock.forThreadId(threadId);
                ThreadRelatedLock held = (ThreadRelatedLock) loadingThreads.putIfAbsent(className, lock);
                if (held != null) {
                    lock = threadId == held.threadId ? null : held;//recursive class load
                }

                if (lock != null) {
                    try {
                        synchronized (lock) {
                            // Searches the bundles this bundle depends on first, then the host
                            // path class loader.
                            clazz = hostClassLoader.findClassInBundles(className, bundle.getName(), bundle.getDependNames());
                            if(clazz==null) {
                                try{
                                    clazz = hostClassLoader.pathClassLoader.loadClass(className);
                                }catch (ClassNotFoundException cnfe){
                                }
                            }
                        }
                    } finally {
                        loadingThreads.remove(className, lock);
                    }
                }
            }catch (Throwable e){
                // Kept as the cause of the ClassNotFoundException built below.
                loadError = e;
            }

            if (clazz == null) {
                ClassNotFoundException cnfe = new ClassNotFoundException("BundleClassLoader(" + bundle.getLocation() + ") can't find class: " + className + ", depends: " + StringUtil.collection2String(bundle.getDependNames()) + ", size: " + loadingThreads.size() + ", parent: " + this.getParent() + ", pathClsLoader: " + hostClassLoader.pathClassLoader, loadError);
                // Only on the main thread, and only when the quinox_retry_load preference is true,
                // is the host path class loader tried once more before the exception is thrown.
                if(isMainThread) {
                    boolean retry = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LauncherApplication.getInstance()).getBoolean("quinox_retry_load", false);
                    if(retry) {
                        try{
                            clazz = hostClassLoader.pathClassLoader.loadClass(className);
                        }catch (ClassNotFoundException exception){
                        }
                    }
                }
                if (clazz == null) {
                    throw cnfe;
                }
            }
        }
        return clazz;
    }

    /**
     * After marking, findClass tries the superclass lookup before the bundle dex.
     */
    public void markDPDexPatch() {
        this.dexPatchMarked = true;
        DexPLogger.info("BundleClassLoader", "markDPDexPatch true for:" + bundle.getName());
    }

    /**
     * Replaces the directories used by findLibrary and getLdLibraryPath.
     */
    public void setNativeLibraryDirectories(File[] files)
    {
        nativeLibraryDirs = files;
    }

    @Override
    public String toString() {
        // Reports the name of the loaded dex.
        return new StringBuilder().append("BundleClassLoader[").append(mDexFile.getName()).append("]").toString();
    }
}
