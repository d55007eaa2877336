/*
 * Drives application startup for a host that loads code and resources from bundles, as the wrapper
 * behind LauncherApplication, whose getSuper* methods it falls back to. attachBaseContext runs
 * first and sets up process info, keep-alive control, logging, instrumentation, crash safeguards,
 * upgrade detection, native library extraction, runtime hooks and multidex. onCreate then sets up
 * monitoring, hot patches, the bundle manager and the host class loader. It starts internalPrepare
 * on its own thread through prepare, or on preload launches defers it to a callback.
 * internalPrepare builds an agent object named in manifest meta-data and drives its lifecycle
 * methods by reflection, notifying boot and init observers between steps.
 */
package com.alipay.mobile.quinox.application;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.StrictMode;
import android.os.SystemClock;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;

import com.alipay.android.phone.mobilesdk.monitor.MonitorContextImpl;
import com.alipay.android.phone.mobilesdk.monitor.TimestampInfoImpl;
import com.alipay.dexpatch.compat.CrashSafeguardHandler;
import com.alipay.dexpatch.compat.DexPLogger;
import com.alipay.dexpatch.compat.DexPatchBridge;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.quinox.ActivityLifecycleCallback;
import com.alipay.mobile.quinox.BundleContext;
import com.alipay.mobile.quinox.ClassLoaderInstaller;
import com.alipay.mobile.quinox.ExceptionHandler;
import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.LauncherApplication.IApplicationWrapper;
import com.alipay.mobile.quinox.QuinoxAgentImpl;
import com.alipay.mobile.quinox.activity.QuinoxInstrumentation;
import com.alipay.mobile.quinox.api.QuinoxAgent;
import com.alipay.mobile.quinox.api.activity.LifecycleCallbackManager;
import com.alipay.mobile.quinox.apkfile.ApkFile;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.bundle.BundleManagerImpl;
import com.alipay.mobile.quinox.bundle.BundleUpdate;
import com.alipay.mobile.quinox.bundle.NativeLibsInstaller;
import com.alipay.mobile.quinox.bundle.SoExtractor;
import com.alipay.mobile.quinox.classloader.ComponentClassLoader;
import com.alipay.mobile.quinox.classloader.HostClassLoader;
import com.alipay.mobile.quinox.compat.CompatHelper;
import com.alipay.mobile.quinox.compat.DexCompat;
import com.alipay.mobile.quinox.compat.PreinstallChannelHelper;
import com.alipay.mobile.quinox.hotpath.DexPatchObserver;
import com.alipay.mobile.quinox.hotpath.HotPatchObserver;
import com.alipay.mobile.quinox.hotpath.PreLoadRunnable2;
import com.alipay.mobile.quinox.hotpath.UpgradeChecker;
import com.alipay.mobile.quinox.keepalive.KeepAliveConfig;
import com.alipay.mobile.quinox.keepalive.KeepAlivePair;
import com.alipay.mobile.quinox.keepalive.KeepAliveStarter;
import com.alipay.mobile.quinox.keepalive.KeepAliveWorker;
import com.alipay.mobile.quinox.keepalive.Service1;
import com.alipay.mobile.quinox.linearalloc.LinearAllocCallback;
import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.perfhelper.PerformanceHelper;
import com.alipay.mobile.quinox.perfhelper.ThreadHelper;
import com.alipay.mobile.quinox.resources.BundleResourceProvider;
import com.alipay.mobile.quinox.resources.BundleResources;
import com.alipay.mobile.quinox.resources.ResourcesManagerImpl;
import com.alipay.mobile.quinox.resources.WebViewResourceLoader;
import com.alipay.mobile.quinox.security.PermissionGuard;
import com.alipay.mobile.quinox.startup.AnomalousRestartProcessor;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.startup.UpgradeHelper;
import com.alipay.mobile.quinox.startup.UpgradeHelper.UpgradeEnum;
import com.alipay.mobile.quinox.utils.Callback;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.GCTest;
import com.alipay.mobile.quinox.utils.LogUtil;
import com.alipay.mobile.quinox.utils.MetaDataUtil;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ProcessInfo;
import com.alipay.mobile.quinox.utils.ProcessLock;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.STLLibUtil;
import com.alipay.mobile.quinox.utils.SharedPrefLagFix;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.TimingLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobile.quinox.utils.crash.CrashBypass;
import com.alipay.mobile.quinox.utils.crash.CrashCenter;
import com.alipay.mobile.quinox.utils.crash.UcNativeCrashApi;
import com.alipay.mobile.quinox.utils.sp.SharedPreferenceWrapper;
import com.galnovex.LinearAllocLogger;
import com.galnovex.GalnoVex;

import dalvik.system.PathClassLoader;

import net.lingala.zip4j.exception.ZipException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

public class LauncherApplicationWrapper implements IApplicationWrapper {
    /**
     * Fallback for the agent.activity meta-data when the manifest gives none; initFormMetaData
     * stores the result in mAgentActivity.
     */
    private static final String DEFAULT_AGENT_ACTIVITY = "com.alipay.mobile.framework.LauncherActivityAgent";

    /**
     * Agent class used when no agent.application meta-data is set; setupApplication loads it by
     * name and builds it with an (Application, Object) constructor.
     */
    private static final String DEFAULT_AGENT_APPLICATION = "com.alipay.mobile.framework.LauncherApplicationAgent";

    private static final String KEY_AGENT_ACTIVITY = "agent.activity";

    private static final String KEY_AGENT_ACTIVITY_LAYOUT = "agent.activity.layout";

    private static final String KEY_AGENT_APPLICATION = "agent.application";

    /**
     * Meta-data switch copied into STLLibUtil.sEnableGnustl by initFormMetaData; defaults to
     * false.
     */
    private static final String KEY_ENABLE_GNUSTL = "enable.gnustl.load";

    private static final String KEY_ENABLE_STLPORT = "enable.stlport.load";

    /**
     * Meta-data key naming a class whose static run(Context) processStart calls in tools and push
     * processes.
     */
    private static final String KEY_PROCESS_DELAY = "process.start.worker";

    public static final String TAG = "LauncherApplication";

    /**
     * Set in attachBaseContext and null before then; getInstance returns it.
     */
    public static LauncherApplicationWrapper sInstance;

    /**
     * Set by cleanPatches when mHotPatch doesn't exist yet; onCreate then cleans patches right
     * after the patch manager is initialised.
     */
    private boolean cleanPatchAtLaunch;

    private Context mBaseContext;

    private boolean mBootFinish;

    /**
     * Notified on the internalPrepare thread once mBootFinish is true and before the agent's
     * postLoad runs.
     */
    private InitObserver mBootObservable;

    private BundleContext mBundleContext;

    private BundleManager mBundleManager;

    private WebViewResourceLoader mBundleResourcesHelper;

    private File mCacheDir;

    /**
     * elapsedRealtime of the last refresh of mCacheDir; getCacheDir reads the path again once it
     * is more than 30 seconds older.
     */
    private long mCacheDirUpdateTime;

    /**
     * -1 until attachBaseContext copies the launcher's startup time; internalPrepare subtracts it
     * from elapsedRealtime to get the startup duration.
     */
    private long mCurrentProcessStartupTime = -1;

    private DexPatchObserver mDexPatch;

    private File mExternalCacheDir;

    private long mExternalCacheDirUpdateTime;

    /**
     * Per-type cache for getExternalFilesDir. Null and empty types are stored under reserved
     * string keys because ConcurrentHashMap refuses null keys.
     */
    private final Map mExternalFilesDir;

    /**
     * One timestamp for every type: refreshing any type restarts the 30-second window of all
     * cached entries.
     */
    private long mExternalFilesDirUpdateTime;

    private File mFilesDir;

    private long mFilesDirUpdateTime;

    private String mFirstClass;

    private boolean mHacked;

    /**
     * Created by setupClassLoader in onCreate, and only in main and lite processes.
     * internalPreload and internalPrepare call prepare() on it, so they must run after onCreate.
     */
    private HostClassLoader mHostClassLoader;

    private HotPatchObserver mHotPatch;

    private boolean mIsDebug = false;

    /**
     * The Application being wrapped. Every fallback to stock Context behaviour goes through its
     * getSuper* and super* methods.
     */
    LauncherApplication mLauncherApplication;

    private Handler mMainHandler;

    /**
     * Holds a start timestamp while native libraries are installed in attachBaseContext, then the
     * elapsed milliseconds. internalPrepare reports it when it is 1000 or more.
     */
    private long mNativeLibsTimeOnAttachBaseContext;

    /**
     * Notified after loadServices in non-lite processes. Whether it has any observers decides the
     * argument passed to the agent's restoreState.
     */
    private InitObserver mObservable;

    /**
     * The Resources the launcher had before bundle resources replaced them. init() captures them,
     * and getResources returns them until bundle resources exist.
     */
    private Resources mOldResources;

    /**
     * The base context's private mPackageInfo object, captured by init(). replaceResource writes
     * new Resources into its mResources field.
     */
    private Object mPackageInfo;

    private String mPackageName;

    private String mAgentActivity;

    private String mAgentActivityLayout;

    private String mAgentApplication;

    /**
     * Set only on preload launches that are not preinstalling. internalPrepare waits on it so the
     * preload and the full setup of the agent don't overlap.
     */
    FutureTask mPreloadFuture;

    ProcessInfo mProcessInfo;

    private QuinoxInstrumentation mQuinoxInstrumentation;

    /**
     * Bundle-aware Resources once setupResources or onHostResourcesCreated assigns them. While
     * null, getResources, getAssets and getTheme fall back to older resources.
     */
    private Resources mResources;

    /**
     * Null when the VM loads secondary dex itself or outside the main process path that creates
     * it. When set and isInstallMultiDex is false, preload and prepare wait on its install.
     */
    ClassLoaderInstaller mQuinoxMultiDex;

    BundleResourceProvider mResourcesManager;

    private Locale mSavedLocale;

    private SharedPreferenceWrapper mSharedPreferenceWrapper;

    /**
     * Agent object built by setupApplication. Lifecycle forwarding calls methods on it by
     * reflection and does nothing while it is null.
     */
    private Object mTarget;

    private Resources.Theme mTheme;

    /**
     * Theme id stored by setTheme; getTheme applies it to every Theme it builds.
     */
    private int mThemeRes;

    /**
     * The Resources the cached mTheme was made from. getTheme keeps rebuilding the theme while
     * this isn't a BundleResources.
     */
    private Resources mThemeResource;

    /**
     * True until onHostResourcesCreated first runs. That first call relies on
     * CookieManager.getInstance to add WebView assets, and later calls add them explicitly.
     */
    private boolean onHostResourcesCreatedFirstTime;

    /**
     * Flips from false to true once, by compareAndSet in the boot callback of a preload launch.
     * That makes prepare run at most once from there. It also ends the interception of
     * cross-process services in preload launches.
     */
    AtomicBoolean preloadBizStarted;

    /**
     * Services declared by the package, loaded lazily on the first intercepted service call and
     * then reused.
     */
    private ServiceInfo[] mServices;


    /**
     * Read in the main process from the key_check_md5_for_bundles safeguard preference. When true,
     * onCreate runs fullCheckRecovery and internalPrepare refreshes bundles and then removes the
     * preference.
     */
    public boolean mFullCheckBundles;

    /**
     * Serves both as the lock for hookDvm and stopHookDvm and as the flag of an active hook. It is
     * true from when a hook is applied until stopHookDvm ends it.
     */
    private AtomicBoolean mHookDvmProcessing;

    /**
     * 0 before any attempt. hookDvm sets 3 on entering the canHook branch and 4 on entering the
     * canHookArt branch. It becomes 1 or 2 once a hook is actually applied. internalPrepare
     * reports types 3 and 4, and stopHookDvm resumes GC for 1 and 2.
     */
    private int mHookDvmType;

    /**
     * Set when perf loaded in a main-process launch that was not a UI entry. hookDvm clears it, so
     * retryHookDvm can hook at most once.
     */
    private AtomicBoolean mCanRetryHookDvm;

    /**
     * Set only in attachBaseContext, from framework_preferences, in main and lite processes. It
     * switches on the cached directory getters (main process only) and the
     * getSharedPreferencesBottom path.
     */
    private boolean mContextLockOpt;

    /**
     * True once secondary dex is usable. It is set directly when the VM handles multidex, or from
     * tryInstall. While false, internalPreload and internalPrepare wait on mQuinoxMultiDex.
     */
    public boolean isInstallMultiDex;

    /**
     * Read in onCreate. When true, API 23+ skip the early CookieManager call, and
     * onHostResourcesCreated makes it instead.
     */
    private boolean mPreloadCookieManagerLaterApi23;

    /**
     * Observable whose setChanged is made public so the wrapper can trigger it. notifyObservers
     * ignores observers unless changed was set, and clears the flag again afterwards.
     */
    static class InitObserver extends Observable
    {
        final LauncherApplicationWrapper wrapper;

        InitObserver(LauncherApplicationWrapper wrapper) {
            this.wrapper = wrapper;
        }

        /**
         * Widens the protected Observable.setChanged, which internalPrepare needs to call from
         * outside a subclass before each notifyObservers.
         */
        @Override
        public void setChanged() {
            super.setChanged();
        }
    }

    /**
     * Only stores the launcher and default values; nothing touches the system until
     * attachBaseContext.
     */
    public LauncherApplicationWrapper(LauncherApplication launcherApplication) {
        this.mLauncherApplication = null;
        this.mFirstClass = null;
        this.mObservable = new InitObserver(this);
        this.mBootObservable = new InitObserver(this);
        this.mFullCheckBundles = false;
        this.cleanPatchAtLaunch = false;
        this.mExternalFilesDir = new ConcurrentHashMap();
        this.mFilesDirUpdateTime = 0;
        this.mExternalFilesDirUpdateTime = 0;
        this.mCacheDirUpdateTime = 0;
        this.mExternalCacheDirUpdateTime = 0;
        this.mContextLockOpt = false;
        this.mNativeLibsTimeOnAttachBaseContext = 0;
        this.preloadBizStarted = new AtomicBoolean(false);
        this.onHostResourcesCreatedFirstTime = true;
        this.mPreloadCookieManagerLaterApi23 = false;
        this.mLauncherApplication = launcherApplication;
        this.mHookDvmProcessing = new AtomicBoolean(false);
        this.mHookDvmType = 0;
        this.mCanRetryHookDvm = new AtomicBoolean(false);
    }

    /**
     * MultiDex keeps its own test of the VM (built-in multidex from VM version 2.1) private.
     */
    private static boolean isVmMultidexCapable() {
        try {
            // Reads the private static flag of MultiDex by reflection. A missing field or any
            // failure counts as not capable, which sends attachBaseContext down the
            // ClassLoaderInstaller path.
            return ((Boolean) ReflectUtil.getFieldValue(MultiDex.class, null, "IS_VM_MULTIDEX_CAPABLE")).booleanValue();
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
            return false;
        }
    }

    private void afterSetupApplication() {
    }

    /**
     * Initialises the APM class, loaded by name through this class's loader. In the main process
     * it calls setPostInit first, then the static beforeSetupApplication(Application), then
     * postInit 9 s later on the async timer. If the class can't be loaded, the outer catch skips
     * all three calls and startup goes on.
     */
    private void beforeSetupApplication() {
        // The delayed task is only scheduled when setPostInit succeeded in the main process
        boolean isDelay = true;
        try {
            final Class apmClass = getClassLoader().loadClass("com.alipay.android.phone.mobilesdk.apm.APMByHostClassLoader");
            if (this.mProcessInfo.isMainProcess()) {
                try {
                    Method apm = apmClass.getDeclaredMethod("setPostInit");
                    apm.setAccessible(true);
                    apm.invoke(null, new Object[0]);
                } catch (Exception e) {
                    TraceLogger.w(TAG, "apm setPostInit error", e);
                    isDelay = false;
                }
            } else {
                isDelay = false;
            }
            // Runs whether or not setPostInit worked. Main and lite processes reach this from
            // setupApplication(false); other processes reach it from setupMonitor.
            Method init = apmClass.getDeclaredMethod("beforeSetupApplication", new Class[]{Application.class});
            init.setAccessible(true);
            init.invoke(null, new Object[]{this.mLauncherApplication});
            if (isDelay) {
                // The 9000 ms timer task looks postInit up again on the captured class; its
                // failure is only logged.
                AsyncTaskExecutor.getInstance().scheduleTimer(new Runnable() {
                    public final void run() {
                        try {
                            Method postInit = apmClass.getDeclaredMethod("postInit");
                            postInit.setAccessible(true);
                            postInit.invoke(null, new Object[0]);
                        } catch (Throwable t) {
                            TraceLogger.w(TAG, "apm postInit error", t);
                        }
                    }
                }, "", 9000L);
            }
        } catch (Throwable e2) {
            TraceLogger.w(TAG, new StringBuilder("beforeSetupApplication() Error: ").append(e2.getMessage()).toString());
        }
    }


    /**
     * The loader of this class. After setupClassLoader its parent is the HostClassLoader, so
     * by-name loads through it also go through the host loader.
     */
    private ClassLoader getClassLoader() {
        return getClass().getClassLoader();
    }

    public static LauncherApplicationWrapper getInstance() {
        return sInstance;
    }

    /**
     * Reads the private mPackageInfo field of the base context. getDeclaredField only searches the
     * exact runtime class, so a field declared in a superclass is not found, and init turns that
     * NoSuchFieldException into a RuntimeException.
     */
    private Object getPackageInfo() throws NoSuchFieldException, IllegalAccessException {
        Object mBase = this.mLauncherApplication.getBaseContext();
        Field mPackageInfo = mBase.getClass().getDeclaredField("mPackageInfo");
        mPackageInfo.setAccessible(true);
        return mPackageInfo.get(mBase);
    }

    /**
     * Asks the current ActivityThread for the process name by reflection. It returns null on
     * failure, and ProcessInfo is then built with that null.
     */
    private String getProcessName() {
        String processName = null;
        try {
            Object activityThreadObj = ReflectUtil.invokeMethod("android.app.ActivityThread", "currentActivityThread");
            processName = (String) ReflectUtil.invokeMethod(activityThreadObj, "getProcessName");
        } catch (Throwable e) {
            Log.e(TAG, "get process failed", e);
        }
        return processName;
    }

    /**
     * Unforced variant, used by the main process: it also marks conservative startup and pauses
     * GC.
     */
    private boolean hookDvm() {
        return hookDvm(false);
    }

    /**
     * Applies runtime hooks from the perf library under the mHookDvmProcessing lock. It returns
     * true when the canHook branch hooked. It also returns true on the ART branch whenever
     * conservative startup isn't set, even if needHookArtCl declines. It returns false when no
     * branch applies, conservative startup is already set, or a hook call throws. force=true skips
     * both marking conservative startup and pausing GC.
     */
    private boolean hookDvm(boolean force) {
        boolean z = true;
        synchronized (this.mHookDvmProcessing) {
            // Cleared on every attempt, so a retry through retryHookDvm happens at most once after
            // the first attempt.
            this.mCanRetryHookDvm.set(false);
            if (SystemUtil.canHook()) {
                TraceLogger.i(TAG, "need hookdvm");
                // 3 marks this branch as entered. It stays 3 when conservative startup is already
                // set or a call throws before the hook is applied.
                this.mHookDvmType = 3;
                try {
                    // Hooking is skipped while StartupSafeguard already reports conservative
                    // startup; the method then falls through and returns false.
                    if (!StartupSafeguard.getInstance().isConverativeStartup()) {
                        if (!force) {
                            // Marked before any hook runs; stopHookDvm removes the mark when the
                            // hook is ended.
                            StartupSafeguard.getInstance().setConservativeStartup();
                        }
                        TraceLogger.i(TAG, "hookdvm did");
                        this.mHookDvmProcessing.set(true);
                        this.mHookDvmType = 1;
                        int code1 = PerformanceHelper.startHookVerify();
                        // Starts at Integer.MAX_VALUE, which is not negative, so a forced call
                        // that skips pauseGc logs no pauseGc error.
                        int code2 = Integer.MAX_VALUE;
                        if (!force) {
                            code2 = PerformanceHelper.pauseGc();
                        }
                        // Negative return codes mean failure and are passed to
                        // PerformanceHelper.log with the step name. The method still returns true
                        // afterwards.
                        if (code1 < 0) {
                            PerformanceHelper.log(code1, "hookVerify");
                        }
                        if (code2 < 0) {
                            PerformanceHelper.log(code2, "pauseGcDalvik");
                        }
                        TraceLogger.i(TAG, "hookdvm finish, ret1:" + code1 + " ret2:" + code2);
                        new StringBuilder("hookdvm finish, ret1:").append(code1).append(" ret2:").append(code2);
                        return z;
                    }
                } catch (Throwable e) {
                    TraceLogger.i(TAG, "hookdvm error", e);
                }
            } else if (SystemUtil.canHookArt()) {
                // 4 marks the ART branch as entered; it becomes 2 only when needHookArtCl asks for
                // the hook.
                this.mHookDvmType = 4;
                try {
                    TraceLogger.i(TAG, "need hookart");
                    if (!StartupSafeguard.getInstance().isConverativeStartup()) {
                        if (PerformanceHelper.needHookArtCl(this.mLauncherApplication)) {
                            if (!force) {
                                StartupSafeguard.getInstance().setConservativeStartup();
                            }
                            TraceLogger.i(TAG, "hookart did");
                            this.mHookDvmProcessing.set(true);
                            this.mHookDvmType = 2;
                            if (!force) {
                                // Forced calls skip the GC pause on this branch but still set type
                                // 2 and the processing flag.
                                int result = PerformanceHelper.pauseGcLollipop(Build.VERSION.SDK_INT);
                                if (result < 0) {
                                    PerformanceHelper.log(result, "hookLollipopGc");
                                }
                                TraceLogger.i(TAG, "hookart finish, result:" + result);
                            }
                        }
                        return z;
                    }
                } catch (Throwable e2) {
                    TraceLogger.i(TAG, "hookart error", e2);
                }
            }
            // Reached when neither branch returned: no hook support, conservative startup already
            // set, or a thrown error.
            z = false;
        }
        return z;
    }

    /**
     * Captures mPackageInfo and the launcher's Resources from before replacement. replaceResource,
     * getResources and updateBundleResources rely on both, so reflection failures stop startup
     * with a RuntimeException.
     */
    private void init() {
        try {
            this.mPackageInfo = getPackageInfo();
            this.mOldResources = this.mLauncherApplication.getSuperResources();
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e2) {
            throw new RuntimeException(e2);
        } catch (IllegalAccessException e3) {
            throw new RuntimeException(e3);
        }
    }

    /**
     * Creates the BundleManagerImpl at most once; setupPackages calls this before wiring the patch
     * observers to it.
     */
    private void initBundleManager() {
        if (this.mBundleManager == null) {
            this.mBundleManager = new BundleManagerImpl(this.mLauncherApplication);
        }
    }

    /**
     * Sets mIsDebug from the FLAG_DEBUGGABLE bit (value 2) of the app's ApplicationInfo flags and
     * passes it to LogUtil. Any failure leaves mIsDebug false and turns debug logging off.
     */
    private void initDebug() {
        PackageManager pm = this.mLauncherApplication.getPackageManager();
        try {
            boolean z;
            if ((pm.getApplicationInfo(this.mPackageName, 16384).flags & 2) != 0) {
                z = true;
            } else {
                z = false;
            }
            this.mIsDebug = z;
            LogUtil.setDebug(this.mIsDebug);
        } catch (Throwable th) {
            LogUtil.setDebug(false);
        }
    }

    /**
     * Copies the two STL loading switches from manifest meta-data into STLLibUtil statics and
     * reads the agent class names. The DEFAULT_ constants are used when the keys are absent, and
     * null for the layout. It must run before setupApplication, which loads mAgentApplication.
     */
    private void initFormMetaData() {
        STLLibUtil.sEnableGnustl = MetaDataUtil.getBoolean(this.mLauncherApplication, KEY_ENABLE_GNUSTL, false);
        STLLibUtil.sEnableStlport = MetaDataUtil.getBoolean(this.mLauncherApplication, KEY_ENABLE_STLPORT, false);
        this.mAgentApplication = MetaDataUtil.getString(this.mLauncherApplication, KEY_AGENT_APPLICATION, DEFAULT_AGENT_APPLICATION);
        this.mAgentActivity = MetaDataUtil.getString(this.mLauncherApplication, KEY_AGENT_ACTIVITY, DEFAULT_AGENT_ACTIVITY);
        this.mAgentActivityLayout = MetaDataUtil.getString(this.mLauncherApplication, KEY_AGENT_ACTIVITY_LAYOUT, null);
        TraceLogger.w(TAG, "STLLibUtil.sEnableGnustl=" + STLLibUtil.sEnableGnustl + ", STLLibUtil.sEnableStlport=" + STLLibUtil.sEnableStlport + ", mAgentApplication=" + this.mAgentApplication + ", mAgentActivity=" + this.mAgentActivity + ", mAgentActivityLayout=" + this.mAgentActivityLayout);
    }

    /**
     * Returns true only during a preload launch before the business side has started, when the
     * intent's component matches a declared service whose processName differs from the package
     * name. Example: a service declared in process pkg:push while the package is pkg gives true.
     * Intents without a component, and any lookup failure, give false.
     */
    private boolean interceptWhenHuaweiPreload(Intent intent) {
        if (!SystemUtil.isHuaweiPreloadLaunch() || this.preloadBizStarted.get()) {
            return false;
        }
        if (intent != null) {
            try {
                ComponentName cn = intent.getComponent();
                if (cn != null) {
                    if (this.mServices == null) {
                        synchronized (this) {
                            if (this.mServices == null) {
                                // Flag 4 (GET_SERVICES) fills the services array, which stays null
                                // when none are declared; nothing is intercepted then.
                                this.mServices = this.mLauncherApplication.getPackageManager().getPackageInfo(this.mLauncherApplication.getPackageName(), 4).services;
                            }
                        }
                    }
                    if (this.mServices != null) {
                        // The package name is compared as the main process name, so only services
                        // running in other processes are matched.
                        String currentProcessName = this.mLauncherApplication.getPackageName();
                        for (ServiceInfo si : this.mServices) {
                            if (cn.getClassName().equals(si.name) && !currentProcessName.equals(si.processName)) {
                                TraceLogger.i(TAG, "intercept process " + si.processName + " launch for " + intent.toString());
                                return true;
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                TraceLogger.w(TAG, "startService", e);
            }
        }
        return false;
    }

    /**
     * Runs on its own thread in preload launches. It waits for multidex, starts resource
     * preloading, prepares the host loader and calls the agent's preload(). internalPrepare later
     * waits for it through mPreloadFuture.
     */
    final void internalPreload() {
        if (!this.isInstallMultiDex && this.mQuinoxMultiDex != null) {
            this.mQuinoxMultiDex.waitForInstall();
        }
        preloadResource();
        this.mHostClassLoader.prepare();
        setupApplication(true);
    }

    /**
     * Second half of startup, run on the LauncherApplication.Init thread. After waiting for
     * multidex and any preload, it hooks host bundles and sets up the agent with preInit and init.
     * It then marks boot finished and notifies boot observers, and runs postLoad and loadServices,
     * rethrowing their failures. Non-lite processes then restore state, refresh and install
     * bundles, call postInit and report startup timings.
     */
    final void internalPrepare(boolean preinstall) {
        String[] bundleNames;
        if (this.mProcessInfo.isMainProcess()) {
            StartupSafeguard.getInstance().runAnomalyDetection();
        }
        TimingLogger.getBootLogger().addSplit("internal_prepare_start");
        // Secondary dex may still be installing on the doInstallMultiDex thread, and bundle
        // classes can't be used until it finishes.
        if (!this.isInstallMultiDex && this.mQuinoxMultiDex != null) {
            this.mQuinoxMultiDex.waitForInstall();
        }
        // Keeps the agent's preload() finished before setupApplication(false) builds on the same
        // agent. A failure of the preload is only logged.
        if (this.mPreloadFuture != null) {
            try {
                this.mPreloadFuture.get();
            } catch (Throwable t) {
                TraceLogger.w(TAG, t);
            }
        }
        try {
            // Raises this thread's scheduling priority for the rest of startup; a refused change
            // is ignored.
            Process.setThreadPriority(-18);
        } catch (Throwable th) {
        }
        if (this.mProcessInfo.isLiteProcess()) {
            // Lite processes tell StartupSafeguard to optimise boot-finish speed.
            StartupSafeguard.mShouldOptimizeBootFinishSpeed = true;
        }
        if (preinstall) {
            // A start reported as preinstall by setupPackages clears the bundle list before the
            // host loader and hooks use it.
            this.mBundleManager.clearBundles();
        }
        if (!this.mProcessInfo.isLiteProcess()) {
            // Lite processes skip preparing the host class loader here.
            this.mHostClassLoader.prepare();
        }
        STLLibUtil.loadSTLSosInQuinoxProcessAgain(this.mLauncherApplication);
        String[] names = this.mBundleManager.getBundleNames();
        // Bundles with pending updates are left out of hooking. Example: bundles {a, b, c} with
        // updates {b} give {a, c}.
        Set<String> skips = BundleUpdate.getUpdateBundleNames(this.mLauncherApplication);
        if (!(skips == null || skips.isEmpty())) {
            Set<String> allBundleSet = new HashSet(Arrays.asList(names));
            allBundleSet.removeAll(skips);
            bundleNames = allBundleSet.toArray(new String[allBundleSet.size()]);
        } else {
            bundleNames = names;
        }
        preloadResource();
        // Dex-patch host hooking runs only in debuggable builds; hot-patch hooking runs on every
        // start.
        if (this.mIsDebug) {
            this.mDexPatch.startHookHost(bundleNames);
        }
        this.mHotPatch.hookHostBundles(bundleNames);
        try {
            // libhoks is loaded only when AssetManager.isUpToDate is a native method on this
            // platform; otherwise the skip is only logged.
            if (Modifier.isNative(ReflectUtil.getMethod(AssetManager.class, "isUpToDate").getModifiers())) {
                loadLib("hoks");
            } else {
                TraceLogger.i(TAG, "AssetManager.isUpToDate() is not native, abort load(hoks)");
            }
        } catch (Throwable th2) {
            TraceLogger.w(TAG, "loadLib(hoks) failed!", th2);
        }
        setupApplication(false);
        // From here on, getResources may build bundle resources instead of returning
        // mOldResources.
        this.mBootFinish = true;
        LifecycleCallbackManager.isFrameworkFinished = true;
        long startupInterval = SystemClock.elapsedRealtime() - this.mCurrentProcessStartupTime;
        // For release-build starts slower than 1.5 s, the quinox_force_low_end_device preference
        // forces low-end device mode on UI-entry launches. Example: startup at 1800 ms with the
        // preference true forces it; at 1400 ms nothing happens.
        if (!this.mIsDebug && startupInterval > 1500) {
            try {
                if (SharedPreferenceUtil.getInstance().getDefaultSharedPreference(this.mLauncherApplication).getBoolean("quinox_force_low_end_device", false) && SystemUtil.isUIEntryLaunch(this.mLauncherApplication)) {
                    ReflectUtil.invokeMethod("com.alipay.mobile.common.logging.util.LowEndDeviceUtil", "setForceLowEndDevice", new Class[]{Boolean.TYPE}, new Object[]{Boolean.valueOf(true)});
                }
            } catch (Throwable e) {
                TraceLogger.w(TAG, e);
            }
        }
        // Boot observers run on this thread before postLoad, so they see boot finished but
        // services not yet loaded.
        this.mBootObservable.setChanged();
        this.mBootObservable.notifyObservers();
        try {
            ReflectUtil.invokeMethod(this.mTarget, "postLoad");
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
            throw new RuntimeException(t);
        }
        TimingLogger.getBootLogger().addSplit("postLoad");
        try {
            ReflectUtil.invokeMethod(this.mTarget, "loadServices");
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
            throw new RuntimeException(t);
        }
        if (!this.mProcessInfo.isLiteProcess()) {
            // restoreState receives true when anyone registered through addListener before this
            // point.
            boolean restore = this.mObservable.countObservers() > 0;
            launcherApplicationAgentRestoreState(restore);
            TimingLogger.getBootLogger().addSplit("load_services");
            this.mObservable.setChanged();
            this.mObservable.notifyObservers();
            Thread.currentThread().setPriority(5);
            UpgradeHelper uh = UpgradeHelper.getInstance(this.mLauncherApplication);
            // Refreshes bundle config after an upgrade, downgrade or fresh install, on a
            // preinstall start, or when a full MD5 check was requested. A refresh failure is only
            // reported. The check preference is removed either way, so the next start doesn't
            // repeat it.
            if (UpgradeEnum.NONE != uh.getUpgrade() || preinstall || this.mFullCheckBundles) {
                try {
                    this.mBundleManager.refreshBundles(true, null, this.mBundleManager.getLoadedBundles().values(), false);
                } catch (Exception e2) {
                    MonitorLogger.exception("writeCfg-internalPrepare", e2, null);
                }
                if (this.mFullCheckBundles) {
                    SharedPreferenceUtil.getInstance().getSharedPreferences(this.mLauncherApplication, "framework_safeguard_preferences", 0).edit().remove("key_check_md5_for_bundles").commit();
                    TraceLogger.i(TAG, "remove mFullCheckBundles in sp");
                }
            }
            this.mBundleManager.installBundles((Bundle[]) null);
            // Clears the pending flag that attachBaseContext set, before postInit runs.
            StartupSafeguard.getInstance().setInternalPreparePending(false);
            launcherApplicationAgentPostInit();
            // Moves the JIT state from 0, set after perf loaded in attach, to 1 once framework
            // setup is done.
            StartupSafeguard.getInstance().setStopJitState(1);
            if (this.mProcessInfo.isMainProcess()) {
                // Starts bundle preloading through hot patch on the async executor, in the main
                // process only.
                AsyncTaskExecutor.getInstance().execute(new PreLoadRunnable2(this.mHotPatch), "startHookBundlePreLoad");
            }
            if (this.mProcessInfo.isMainProcess()) {
                DexPatchBridge.setOuterFrameworkInited(this.mLauncherApplication);
            }
            long mdbt;
            // The multidex install time measured in attach is reported only when it reached 1000
            // ms.
            if (this.mQuinoxMultiDex != null) {
                mdbt = this.mQuinoxMultiDex.multiDexInstallTime;
                TraceLogger.i("MainProcessMultiDexTimeOnAttachBaseContext", String.valueOf(mdbt));
                if (mdbt >= 1000) {
                    try {
                        Object builder = MonitorLogger.createPerformanceBuilderObject();
                        MonitorLogger.performance(MonitorLogger.invokePerformanceBuilder(builder, "multiDexInstallTime", "main.attachBaseContext", String.valueOf(mdbt), null, null));
                        MonitorLogger.flush(false);
                    } catch (Throwable t) {
                        TraceLogger.w(TAG, t);
                    }
                }
            }
            // The native-library install duration from attach is reported with the same 1000 ms
            // threshold.
            mdbt = this.mNativeLibsTimeOnAttachBaseContext;
            TraceLogger.i("MainProcessMultiDexTimeOnAttachBaseContext", String.valueOf(mdbt));
            if (mdbt >= 1000) {
                try {
                    Object builder = MonitorLogger.createPerformanceBuilderObject();
                    MonitorLogger.performance(MonitorLogger.invokePerformanceBuilder(builder, "ensureNativeLibsTime", "main.attachBaseContext", String.valueOf(mdbt), null, null));
                    MonitorLogger.flush(false);
                } catch (Throwable t2) {
                    TraceLogger.w(TAG, t2);
                }
            }
            if (this.mQuinoxMultiDex != null) {
                // A hookoptstart flag left true in perf_preferences is reported once as
                // hookdvmopterror and reset to false.
                SharedPreferences perfSp = SharedPreferenceUtil.getInstance().getSharedPreferences(this.mQuinoxMultiDex.application, "perf_preferences", 0);
                if (perfSp.getBoolean("hookoptstart", false)) {
                    TraceLogger.i("QuinoxMultiDex", "reportHookError");
                    perfSp.edit().putBoolean("hookoptstart", false).commit();
                    try {
                        Object builder = MonitorLogger.createPerformanceBuilderObject();
                        MonitorLogger.performance(MonitorLogger.invokePerformanceBuilder(builder, "hookdvmopterror", "", "", null, null));
                        MonitorLogger.flush(false);
                    } catch (Throwable t22) {
                        TraceLogger.w("QuinoxMultiDex", t22);
                    }
                }
            }
            // On UI-entry launches where hookDvm entered a branch but didn't apply its hook (types
            // 3 or 4), the outcome is reported once. needHookVerifyReport is then stored false, so
            // later starts stay silent.
            if (SystemUtil.isUIEntryLaunch(this.mLauncherApplication) && (this.mHookDvmType == 3 || this.mHookDvmType == 4)) {
                SharedPreferences sp = SharedPreferenceUtil.getInstance().getSharedPreferences(this.mLauncherApplication, "perf_preferences", 0);
                if (sp.getBoolean("needHookVerifyReport", true)) {
                    try {
                        MonitorLogger.performance(MonitorLogger.invokePerformanceBuilder(MonitorLogger.createPerformanceBuilderObject(), "hookverify", String.valueOf(Process.myPid()), "hookresult", "didHookDvm:" + this.mHookDvmType, new HashMap()));
                        MonitorLogger.flush(false);
                    } catch (Throwable t222) {
                        TraceLogger.w(TAG, t222);
                    }
                    sp.edit().putBoolean("needHookVerifyReport", false).commit();
                }
            }
            // After any version change, stored exception state is cleared through MonitorLogger.
            if (UpgradeHelper.getInstance(this.mLauncherApplication).getUpgrade() != UpgradeEnum.NONE) {
                MonitorLogger.cuClearException(this.mLauncherApplication, null);
            }
        }
    }

    /**
     * Calls the agent's postInit and only logs its failure, so a failing postInit doesn't stop
     * startup.
     */
    private void launcherApplicationAgentPostInit() {
        try {
            ReflectUtil.invokeMethod(this.mTarget, "postInit");
        } catch (Exception e) {
            TraceLogger.w(TAG, "LauncherActivityAgent postInit", e);
        }
        afterSetupApplication();
    }

    /**
     * Tries restoreState(boolean) first and falls back to a no-argument restoreState for agents
     * without that overload. A failure of both is only logged.
     */
    private void launcherApplicationAgentRestoreState(boolean isInited) {
        Object obj;
        try {
            obj = this.mTarget;
            Object[] objArr = new Object[1];
            objArr[0] = Boolean.valueOf(isInited);
            ReflectUtil.invokeMethod(obj, "restoreState", new Class[]{Boolean.TYPE}, objArr);
        } catch (Throwable th) {
            try {
                ReflectUtil.invokeMethod(this.mTarget, "restoreState");
            } catch (Throwable thr) {
                TraceLogger.e(TAG, thr);
            }
        }
    }

    /**
     * Loads lib<name>.so in up to three tries: System.loadLibrary; then a copy in the plugin root,
     * reused when the version hasn't changed; then a fresh copy extracted from the bundles.
     * Example: loadLib("perf") looks for libperf.so. It returns false when every try fails or no
     * bundle has the file, and never throws.
     */
    private boolean loadLib(String libName) {
        try {
            System.loadLibrary(libName);
            return true;
        } catch (Throwable loadError) {
            try {
                File file = new File(this.mBundleManager.getPluginRoot(), "lib" + libName + ".so");
                // A copy left by an earlier run of the same version is loaded; if it fails to
                // load, a fresh copy is made from the bundles.
                if (file.exists() && UpgradeHelper.getInstance(this.mLauncherApplication).getUpgrade() == UpgradeEnum.NONE) {
                    try {
                        System.load(file.getAbsolutePath());
                        return true;
                    } catch (Throwable existingError) {
                        TraceLogger.w(TAG, existingError);
                    }
                }
                // Fall back to copying the library out of the bundles
                BufferedInputStream bis = null;
                try {
                    // Searches bundle resources for the file under the ABIs
                    // STLLibUtil.getSupportCpuList returns for the two listed candidates; a null
                    // stream means no bundle has it.
                    InputStream is = this.mBundleManager.openBundleResource(getClass().getClassLoader(), "lib" + libName + ".so", STLLibUtil.getSupportCpuList(new String[]{"armeabi-v7a", "armeabi"}));
                    if (is == null) {
                        return false;
                    }
                    bis = new BufferedInputStream(is);
                    // Writes the copy to the plugin-root path checked above, which later starts of
                    // the same version reuse before extracting again.
                    FileUtil.copyFile(bis, file);
                    System.load(file.getAbsolutePath());
                    return true;
                } catch (Throwable t) {
                    TraceLogger.e(TAG, "", t);
                    return false;
                } finally {
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } catch (Throwable t) {
                TraceLogger.e(TAG, "", t);
                return false;
            }
        }
    }

    /**
     * Opens these preference files early through this wrapper, so they are loaded before startup
     * code needs them; the results are discarded. mContextLockOpt is still false at this point, so
     * each call goes to the launcher's super implementation.
     */
    private void preReadSp() {
        getSharedPreferences("perf_preferences", Context.MODE_PRIVATE);
        getSharedPreferences("framework_safeguard_preferences", Context.MODE_PRIVATE);
        getSharedPreferences("framework_preferences", Context.MODE_PRIVATE);
        getSharedPreferences("com.eg.android.AlipayGphone_config", Context.MODE_PRIVATE);
        getSharedPreferences("DynamicRelease", Context.MODE_PRIVATE);
        getSharedPreferences("CubeStrategy", Context.MODE_PRIVATE);
        SharedPreferenceUtil.getInstance().getDefaultSharedPreference(this.mLauncherApplication);
    }

    /**
     * Starts a resource-preload thread that builds bundle resources early. It does so only in the
     * main process, when the quinox_preload_resource preference allows it and no version change
     * was detected. In every other case resources are built on demand by getResources.
     */
    private void preloadResource() {
        if (this.mProcessInfo.isMainProcess()) {
            if (!SharedPreferenceUtil.getInstance().getDefaultSharedPreference(this.mLauncherApplication).getBoolean("quinox_preload_resource", true)) {
                TraceLogger.i(TAG, "quinox preload resource, but config say we can not do it.");
            } else if (UpgradeHelper.getInstance(this.mLauncherApplication).getUpgrade() != UpgradeEnum.NONE) {
                TraceLogger.i(TAG, "preload resource, but detect upgrade/new/downgrade, ignore.");
            } else {
                new Thread(new Runnable() {
                    public final void run() {
                        try {
                            LauncherApplicationWrapper.this.setupResources(true);
                        } catch (Throwable t) {
                            TraceLogger.w(TAG, t);
                        }
                    }
                }, "resource-preload").start();
            }
        }
    }

    /**
     * Runs internalPrepare on a new HandlerThread at maximum priority, registered with
     * StartupSafeguard, after a delay. The delay is 3 s when the last start crashed during startup
     * and 5 s for a dynamic-release launch, which overrides the crash delay. Preload launches
     * override both with 0. The thread quits after internalPrepare returns; a throw is logged and
     * rethrown before quit is reached.
     */
    final void prepare(boolean preinstall) {
        HandlerThread internalPrepareThread = new HandlerThread("LauncherApplication.Init");
        internalPrepareThread.setPriority(10);
        final HandlerThread handlerThread = internalPrepareThread;
        internalPrepareThread.start();
        Handler initThreadHandler = new Handler(internalPrepareThread.getLooper());
        StartupSafeguard.getInstance().setInternalPrepareThread(internalPrepareThread);
        long delay = 0;
        if (CrashCenter.isLastProcessStartupCrash()) {
            delay = 3000;
            TraceLogger.i(TAG, "internalPrepare delay 3s for last startupCrash");
        }
        if (SystemUtil.isDynamicReleaseLaunch()) {
            TraceLogger.i(TAG, "internalPrepare delay 5s for launch from DynamicRelease");
            delay = 5000;
        }
        if (SystemUtil.isHuaweiPreloadLaunch()) {
            delay = 0;
        }
        final boolean z2 = preinstall;
        initThreadHandler.postDelayed(new Runnable() {
            public final void run() {
                try {
                    LauncherApplicationWrapper.this.internalPrepare(z2);
                } catch (Throwable t) {
                    TraceLogger.e(LauncherApplicationWrapper.TAG, "startup internalPrepare error", t);
                    throw t;
                }
                handlerThread.quit();
            }
        }, delay);
    }

    /**
     * In tools and push processes, loads the class named by the process.start.worker meta-data and
     * calls its static run(Context). A missing key, class or method is silently ignored.
     */
    private void processStart() {
        if (this.mProcessInfo.isToolsProcess() || this.mProcessInfo.isPushProcess()) {
            try {
                ApplicationInfo ai = this.mLauncherApplication.getPackageManager().getApplicationInfo(this.mPackageName, 128);
                if (ai != null) {
                    android.os.Bundle meta = ai.metaData;
                    if (meta != null) {
                        Class<?> clz = getClassLoader().loadClass(meta.getString(KEY_PROCESS_DELAY));
                        Method run = clz.getDeclaredMethod("run", new Class[]{Context.class});
                        run.invoke(null, new Object[]{this.mLauncherApplication});
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Processes other than main and lite get a default handler that logs the uncaught throwable
     * and kills the process. It replaces any earlier default handler without calling it.
     */
    private void registerOtherProcessExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public final void uncaughtException(Thread thread, Throwable ex) {
                TraceLogger.e(TAG, "uncaughtException in thread " + thread.getName(), ex);
                Process.killProcess(Process.myPid());
            }
        });
    }

    /**
     * Writes freshRes into the private mResources field of the package info captured by init(), so
     * the package info holds the new Resources instead of the old ones.
     */
    private void replaceResource(Resources freshRes) throws IllegalAccessException, NoSuchFieldException {
        Field mResourcesField = this.mPackageInfo.getClass().getDeclaredField("mResources");
        mResourcesField.setAccessible(true);
        mResourcesField.set(this.mPackageInfo, freshRes);
    }

    private void setUpStrictMode(boolean isDebug) {
        if (isDebug) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.mLauncherApplication.getApplicationInfo().targetSdkVersion >= 24) {
                StrictMode.VmPolicy old = StrictMode.getVmPolicy();
                if (old != null) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder(old);
                    ReflectUtil.invokeMethod(builder, "disableDeathOnFileUriExposure");
                    StrictMode.setVmPolicy(builder.build());
                }
            }
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
        }
    }

    /**
     * Builds the agent once with its (Application, Object) constructor, passing the BundleContext.
     * It then calls preload() when preLoad is true, or beforeSetupApplication, preInit() and
     * init() otherwise. Any reflective failure is logged, flushed and uploaded through
     * MonitorLogger, then rethrown as a RuntimeException.
     */
    private void setupApplication(boolean preLoad) {
        try {
            TimingLogger.getBootLogger().addSplit("pre_setupApplication, preload:" + preLoad);
            if (this.mBundleContext == null) {
                this.mBundleContext = new BundleContext(this.mLauncherApplication);
            }
            Class<?> qcClass = getClassLoader().loadClass(this.mAgentApplication);
            Method method;
            // Created only once, so the preload path and the later full setup share one agent
            // instance.
            if (this.mTarget == null) {
                TraceLogger.d(TAG, "startup : mAgentApplication's ClassLoader : " + qcClass.getClassLoader());
                Constructor<?> constructor = qcClass.getConstructor(new Class[]{Application.class, Object.class});
                Object[] objArr = new Object[2];
                Object[] objArr2 = objArr;
                objArr2[0] = this.mLauncherApplication;
                objArr2[1] = this.mBundleContext;
                this.mTarget = constructor.newInstance(objArr);
            }
            if (preLoad) {
                method = qcClass.getMethod("preload", new Class[0]);
                method.setAccessible(true);
                method.invoke(this.mTarget, new Object[0]);
            } else {
                beforeSetupApplication();
                method = qcClass.getMethod("preInit", new Class[0]);
                method.setAccessible(true);
                method.invoke(this.mTarget, new Object[0]);
                TimingLogger.getBootLogger().addSplit("framework_preInit");
                TraceLogger.i(TAG, this.mAgentApplication + ".init()");
                method = qcClass.getMethod("init", new Class[0]);
                method.setAccessible(true);
                method.invoke(this.mTarget, new Object[0]);
                TimingLogger.getBootLogger().addSplit("framework_init");
            }
        } catch (Exception e) {
            TraceLogger.w(TAG, "setupApplication() error.", e);
            MonitorLogger.footprint(TAG, "SetupApplicationError");
            MonitorLogger.flush(true);
            MonitorLogger.upload(null);
            throw new RuntimeException(e);
        }
    }


    /**
     * Puts the HostClassLoader between this PathClassLoader and its original parent by rewriting
     * the ClassLoader.parent field. mBundleManager and mBundleResourcesHelper must already be set.
     * An application loader that is no PathClassLoader (a JVM's, which already sees the classes of
     * every bundle) is not rewired: the host loader just asks it first.
     */
    private void setupClassLoader() {
        try {
            ClassLoader appClassLoader = LauncherApplicationWrapper.class.getClassLoader();
            if (appClassLoader instanceof PathClassLoader) {
                PathClassLoader pathClassLoader = (PathClassLoader) appClassLoader;
                this.mHostClassLoader = new HostClassLoader(pathClassLoader.getParent(), this.mLauncherApplication, this.mBundleManager, pathClassLoader);
                // Rewrites the private ClassLoader.parent field, so every lookup this loader
                // delegates to its parent now goes to the HostClassLoader, which keeps the
                // original parent as its own parent.
                ReflectUtil.setFieldValue(ClassLoader.class, pathClassLoader, "parent", this.mHostClassLoader);
            } else {
                this.mHostClassLoader = new HostClassLoader(appClassLoader, this.mLauncherApplication, this.mBundleManager, appClassLoader);
            }
            // WebViewResourceLoader is given the same host loader for its own lookups.
            this.mBundleResourcesHelper.classLoader = this.mHostClassLoader;
        } catch (Throwable e) {
            RuntimeException exception = new RuntimeException("Failed to setupClassLoader()", e);
            Log.e(TAG, exception);
            throw exception;
        }
    }

    /**
     * Isolated processes only set up crash reporting, loaded with Class.forName; a failure is
     * logged.
     */
    private void setupCrashSdk4IsolatedProcess() {
        try {
            Class.forName("com.alipay.mobile.common.logging.compat.IsolateCrashSdkInitializer").getDeclaredMethod("initialize", new Class[]{Context.class}).invoke(null, new Object[]{this.mLauncherApplication});
        } catch (Throwable t) {
            Log.w(TAG, t);
        }
    }

    /**
     * Starts foreground/background tracking through the static init(Application) of a class loaded
     * by name; a failure is only logged.
     */
    private void setupFgBgWatcher() {
        try {
            Method method = getClassLoader().loadClass("com.alipay.mobile.common.fgbg.ProcessFgBgWatcher").getDeclaredMethod("init", new Class[]{Application.class});
            method.setAccessible(true);
            method.invoke(null, new Object[]{this.mLauncherApplication});
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
        }
    }

    /**
     * On Dalvik at API 19 or lower, disables JIT compilation through
     * VMRuntime.getRuntime().disableJitCompilation() by reflection. On ART or newer APIs it does
     * nothing.
     */
    private static void setupJit() {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT && !SystemUtil.isArt()) {
                TraceLogger.d("JITDisable", "start");
                Class<?> vmRuntimeClz = Class.forName("dalvik.system.VMRuntime");
                Method getVM = vmRuntimeClz.getDeclaredMethod("getRuntime", new Class[0]);
                Object vm = getVM.invoke(vmRuntimeClz, new Object[0]);
                Method disableJitCompilation = vm.getClass().getDeclaredMethod("disableJitCompilation", new Class[0]);
                disableJitCompilation.invoke(vm, new Object[0]);
                TraceLogger.d("JITDisable", "end");
            }
        } catch (Throwable t) {
            TraceLogger.e("JITDisable", "setupJit error", t);
        }
    }

    /**
     * Called only in debuggable builds; an Exception from the reflective install is swallowed.
     */
    private void setupLeakCanary() {
        try {
            ReflectUtil.invokeMethod("com.alipay.android.phone.devtool.leakreporter.ApplicationInjector", "installLeakCanary", new Class[]{Application.class}, new Object[]{this.mLauncherApplication});
        } catch (Exception e) {
            new StringBuilder("setupLeakCanary Error: ").append(e.getMessage());
        }
    }

    /**
     * Restores the saved app locale through
     * LocaleHelper.getInstance().initSavedLocale(Application); a failure is logged and startup
     * continues.
     */
    private void setupLocale() {
        long start = System.currentTimeMillis();
        try {
            Class<?> clz = getClassLoader().loadClass("com.alipay.mobile.framework.locale.LocaleHelper");
            Method initInstance = clz.getDeclaredMethod("getInstance", new Class[0]);
            initInstance.setAccessible(true);
            Object instanceValue = initInstance.invoke(null, new Object[0]);
            Method initSavedLocale = clz.getDeclaredMethod("initSavedLocale", new Class[]{Application.class});
            initSavedLocale.setAccessible(true);
            initSavedLocale.invoke(instanceValue, new Object[]{this.mLauncherApplication});
            TraceLogger.i(TAG, "setupLocale");
        } catch (Exception e) {
            TraceLogger.w(TAG, "setupLocaleHelper", e);
        }
        System.currentTimeMillis();
    }

    /**
     * Initialises the logging factory and MonitorLogger, and in the main process turns off crash
     * recording in CrashSafeguardHandler. It then flushes logs DexPLogger held back and tells
     * three dex-patch compat classes that logging is ready. A failure at any step skips the
     * remaining steps and is only logged.
     */
    private void setupLogging() {
        long startTime = System.currentTimeMillis();
        try {
            Method initMethod = getClassLoader().loadClass("com.alipay.mobile.common.logging.api.LoggerFactory").getDeclaredMethod("init", new Class[]{Context.class});
            initMethod.invoke(null, new Object[]{this.mLauncherApplication});
            TraceLogger.d(TAG, "Init MonitorLogger: " + MonitorLogger.class.getName());
            MonitorLogger.init();
            // attachBaseContext sets mProcessInfo before calling this, so the check reflects the
            // real process.
            if (isMainProcess()) {
                CrashSafeguardHandler cs = CrashSafeguardHandler.getInstance();
                if (cs != null) {
                    cs.disableCrashRecording();
                }
            }
            DexPLogger.flushPendingLogs();
            Method noteLoggerInitedMethod = getClassLoader().loadClass("com.alipay.dexpatch.compat.LoggerImpl").getDeclaredMethod("noteLoggerInited", new Class[0]);
            noteLoggerInitedMethod.invoke(null, new Object[0]);
            noteLoggerInitedMethod = getClassLoader().loadClass("com.alipay.dexpatch.compat.ContextImpl").getDeclaredMethod("setOuterEnvInited", new Class[0]);
            noteLoggerInitedMethod.invoke(null, new Object[0]);
            noteLoggerInitedMethod = getClassLoader().loadClass("com.alipay.dexpatch.compat.MonitorImpl").getDeclaredMethod("noteLoggerInited", new Class[0]);
            noteLoggerInitedMethod.invoke(null, new Object[0]);
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
        }
        new StringBuilder("setupLogging: ").append(System.currentTimeMillis() - startTime);
    }

    /**
     * Creates the client monitor, binds MonitorFactory and notifies APM, with failures only
     * logged. Processes other than main and lite also run beforeSetupApplication here, because
     * they never reach setupApplication.
     */
    private void setupMonitor() {
        try {
            Method initMonitor = getClassLoader().loadClass("com.alipay.mobile.monitor.api.ClientMonitor").getDeclaredMethod("createInstance", new Class[]{Context.class});
            initMonitor.setAccessible(true);
            initMonitor.invoke(null, new Object[]{this.mLauncherApplication});
            MonitorFactory.bind(new MonitorContextImpl(this.mLauncherApplication), new TimestampInfoImpl(this.mLauncherApplication));
            Method apmEntry = getClassLoader().loadClass("com.alipay.android.phone.mobilesdk.apm.ApmReflectedEntry").getDeclaredMethod("onSetupMonitor", new Class[]{Context.class});
            apmEntry.setAccessible(true);
            apmEntry.invoke(null, new Object[]{this.mLauncherApplication});
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
        }
        if (!this.mProcessInfo.isMainProcess() && !this.mProcessInfo.isLiteProcess()) {
            beforeSetupApplication();
        }
    }

    private boolean setupPackages() {
        initBundleManager();
        // mDexPatch and mHotPatch must already exist, which is why onCreate creates them before
        // calling this.
        this.mBundleManager.addBundleLoadObserver(this.mDexPatch);
        this.mBundleManager.addBundleLoadObserver(this.mHotPatch);
        try {
            // The returned isInitialized value is what onCreate treats as the preinstall flag.
            boolean isInitialized = this.mBundleManager.isInitialized();
            // The resource manager and bundle manager are published to QuinoxAgent and
            // DexPatchBridge; an IOException from these calls stops startup.
            this.mResourcesManager = new ResourcesManagerImpl(this.mLauncherApplication, this.mBundleManager);
            QuinoxAgent.init(new QuinoxAgentImpl(this.mBundleManager, this.mResourcesManager));
            DexPatchBridge.setBundleManager(this.mBundleManager);
            return isInitialized;
        } catch (IOException e) {
            TraceLogger.e(TAG, "BundleManager.init() error", e);
            throw new RuntimeException("BundleManager.init() error", e);
        }
    }

    private void setupPermissionGate() {
        try {
            ReflectUtil.invokeMethod("com.alipay.mobile.permission.PermissionGate", "createInstance", new Class[]{Application.class}, new Object[]{this.mLauncherApplication});
        } catch (Throwable t) {
            TraceLogger.w(TAG, "Failed to setupPermissionGate()", t);
        }
    }

    /**
     * Pushes the old Resources' configuration and display metrics, with the saved locale applied,
     * into the bundle resource manager. It does nothing before init() sets mOldResources, and
     * failures are only logged.
     */
    private void updateBundleResources() {
        if (this.mOldResources != null) {
            try {
                Configuration currentCfg = this.mOldResources.getConfiguration();
                DisplayMetrics metrics = this.mOldResources.getDisplayMetrics();
                if (!(currentCfg == null || metrics == null)) {
                    if (this.mSavedLocale != null) {
                        currentCfg.locale = this.mSavedLocale;
                    }
                    this.mResourcesManager.updateConfiguration(currentCfg, metrics);
                }
            } catch (Throwable t) {
                TraceLogger.e(TAG, "update configuration failed", t);
            }
        }
    }

    /**
     * Observers run on the internalPrepare thread right after boot finishes and before services
     * load.
     */
    public void addBootListener(Observer observer) {
        this.mBootObservable.addObserver(observer);
    }

    /**
     * Works only in main and lite processes, where onCreate sets mBundleResourcesHelper.
     */
    public void addChromeResources(String path, AssetManager am, Method levelMethod) {
        this.mBundleResourcesHelper.addWebViewResources(this.mLauncherApplication, path, am, levelMethod);
    }

    /**
     * Observers run after loadServices in non-lite processes; registering any also makes
     * restoreState receive true.
     */
    public void addListener(Observer observer) {
        this.mObservable.addObserver(observer);
    }

    /**
     * First startup step. It records the context, process and sInstance, then does per-process
     * setup unless the preinstall step takes over. Isolated processes only set up crash reporting.
     * All others handle keep-alive control, logging, instrumentation and crash handling, then
     * upgrade detection and native library extraction under a cross-process lock. Runtime hooks
     * and multidex follow, differing between main, lite, push and other processes.
     */
    public void attachBaseContext(Context base) {
        this.mCurrentProcessStartupTime = this.mLauncherApplication.mCurrentProcessStartupTime;
        this.mBaseContext = base;
        sInstance = this;
        this.mSharedPreferenceWrapper = SharedPreferenceWrapper.createInstance(this.mBaseContext);
        // A true result from the preinstall step skips everything else in this method.
        if (!PreinstallChannelHelper.runPreinstallStep(base, 1)) {
            try {
                // Forces AsyncTask's class to load on this thread; a failure is ignored.
                Class.forName("android.os.AsyncTask");
            } catch (Throwable th) {
            }
            this.mPackageName = this.mLauncherApplication.getPackageName();
            String processName = getProcessName();
            this.mProcessInfo = new ProcessInfo(this.mLauncherApplication, processName);
            TimingLogger.getPreLaunchLogger().reset();
            if (this.mProcessInfo.isIsolatedProcess()) {
                setupCrashSdk4IsolatedProcess();
            } else {
                processStart();
                preReadSp();
                Context context = this.mBaseContext;
                // keepalive_control from default preferences: "1" creates the m_permit file and
                // starts the paired keep-alive services, and "2" deletes the permit file and temp
                // files and kills leftover processes. Null or empty does nothing.
                String control = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(context).getString("keepalive_control", null);
                TraceLogger.i("KA", "ka Control: " + control);
                if (!TextUtils.isEmpty(control)) {
                    File permitFile = context.getFileStreamPath("m_permit");
                    if ("1".equals(control)) {
                        boolean success = true;
                        // An IOException from createNewFile is only printed, and still counts as
                        // success.
                        if (!permitFile.exists()) {
                            try {
                                if (!permitFile.createNewFile()) {
                                    TraceLogger.i("KA", "create permit file failed.");
                                    success = false;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (success) {
                            String pkgName = context.getPackageName();
                            // Pairs the :lite8 and :lite9 processes with Service1 and Service2.
                            // Only the process whose name equals the package name then starts
                            // Service1 itself.
                            KeepAliveStarter.start2(context, new KeepAlivePair(new KeepAliveConfig(pkgName + ":lite8", "com.alipay.mobile.quinox.keepalive.Service1"), new KeepAliveConfig(pkgName + ":lite9", "com.alipay.mobile.quinox.keepalive.Service2")), processName);
                            try {
                                if (processName.equalsIgnoreCase(pkgName)) {
                                    context.startService(new Intent(context, Service1.class));
                                }
                            } catch (Throwable t) {
                                TraceLogger.e("KA", "start process failed.");
                            }
                        }
                    } else if ("2".equals(control)) {
                        if (permitFile.exists()) {
                            permitFile.delete();
                        }
                        File saveDir = new File(context.getFilesDir(), "ka_temp_files");
                        File[] files = saveDir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                file.delete();
                            }
                        }
                        KeepAliveWorker.killZombieProcess();
                    }
                }
                setupLogging();
                TimingLogger.getPreLaunchLogger().addSplitSpecfic("setup_logging");
                // The :sss process keeps the stock Instrumentation.
                if (!this.mProcessInfo.isSSSProcess()) {
                    setupInstrumentation();
                }
                // Main and lite processes raise the attaching thread's priority; a refused change
                // is ignored.
                if (this.mProcessInfo.isLiteProcess() || this.mProcessInfo.isMainProcess()) {
                    try {
                        Process.setThreadPriority(-20);
                    } catch (Throwable th2) {
                    }
                }
                setupJit();
                Log.e(TAG, "PathClassLoader: " + LauncherApplicationWrapper.class.getClassLoader());
                DexCompat.reorderPluginCoreDex(LauncherApplicationWrapper.class.getClassLoader());
                // UpgradeHelper is initialised here, before every getUpgrade read further down;
                // the last version and code path go to native crash reporting.
                UpgradeHelper.getInstance(this.mBaseContext).init();
                UcNativeCrashApi.setLastRunningProductVersion(UpgradeHelper.getInstance(this.mBaseContext).getLastProductVersion());
                UcNativeCrashApi.setLastCodePath(UpgradeHelper.getInstance(this.mBaseContext).getLastCodePath());
                // Processes other than main and lite only get the kill-on-crash handler and debug
                // detection.
                if (!this.mProcessInfo.isMainProcess() && !this.mProcessInfo.isLiteProcess()) {
                    registerOtherProcessExceptionHandler();
                    initDebug();
                } else {
                    TimingLogger.getBootLogger().reset();
                    ExceptionHandler.getInstance().setUp(this.mLauncherApplication);
                    if (isMainProcess()) {
                        // Reports the last dex-patch crash info and a fused state once each, as
                        // FRAME_DEXPATCH 1000 and 1001, with flush and upload, then calls
                        // takeDown.
                        CrashSafeguardHandler cs = CrashSafeguardHandler.getOrCreate(this.mLauncherApplication);
                        String crashInfo = cs.getLastCrashInfo();
                        if (!TextUtils.isEmpty(crashInfo)) {
                            Map<String, String> exts = new HashMap();
                            exts.put("stackFrame", crashInfo);
                            MonitorLogger.mtBizReport("BIZ_FRAME", "FRAME_DEXPATCH", "1000", exts);
                            DexPLogger.warn("LauncherApplication", "report FRAME_DEXPATCH 1000" + crashInfo);
                            MonitorLogger.flush(false);
                            MonitorLogger.upload("keybiztrace");
                        }
                        if (cs.isFused()) {
                            MonitorLogger.mtBizReport("BIZ_FRAME", "FRAME_DEXPATCH", "1001");
                            DexPLogger.warn("LauncherApplication", "report FRAME_DEXPATCH 1001");
                            MonitorLogger.flush(false);
                            MonitorLogger.upload("keybiztrace");
                        }
                        cs.takeDown();
                    }
                    StartupSafeguard.getInstance().init(this.mLauncherApplication);
                    // Main-process UI launches set the startup-crash flag in StartupSafeguard.
                    if (this.mProcessInfo.isMainProcess() && SystemUtil.isUILaunch()) {
                        StartupSafeguard.getInstance().setStartupCrash(true);
                    }
                    try {
                        GCTest.setGcWatcher(new GCTest.GcWatcher() {
                            public final void onGc() {
                                TraceLogger.i("GCWatcher", "gc happened");
                            }
                        });
                    } catch (Throwable th3) {
                        TraceLogger.w("GCWatcher", "GCTest error", th3);
                    }
                    // Probes the class only on releases 6.0 and 5.1; its absence is silently
                    // ignored and other errors are logged.
                    if ("6.0".equals(Build.VERSION.RELEASE) || "5.1".equals(Build.VERSION.RELEASE)) {
                        try {
                            Class.forName("android.widget.DQInfoCustom");
                        } catch (ClassNotFoundException e2) {
                        } catch (Throwable e3) {
                            TraceLogger.w(TAG, e3);
                        }
                    }
                    initDebug();
                    if (!this.mProcessInfo.isLiteProcess()) {
                        TimingLogger.getPreLaunchLogger().addSplitSpecfic("pre_watch");
                        // Stays pending until internalPrepare clears it after installBundles.
                        StartupSafeguard.getInstance().setInternalPreparePending(true);
                        // processStartupTime and startup pending are set only for main-process
                        // UI-entry launches.
                        if (this.mProcessInfo.isMainProcess() && SystemUtil.isUIEntryLaunch(this.mLauncherApplication)) {
                            StartupSafeguard.processStartupTime = System.currentTimeMillis();
                            StartupSafeguard.getInstance().setStartupPending(true);
                        }
                        StartupSafeguard.processInfo = this.mProcessInfo;
                        StartupSafeguard.getInstance().setupNativeCrashEnv(this.mLauncherApplication);
                        StartupSafeguard.getInstance().analyzeNativeCrash(this.mLauncherApplication);
                        CrashBypass.bypassCrashes(this.mLauncherApplication);
                    }
                    if (this.mProcessInfo.isPushProcess()) {
                        CrashBypass.bypassCrashes(this.mLauncherApplication);
                    }
                    // GalnoVex patching runs only on API 15 and below. markPatchFailedIfCrashed
                    // runs before runPatch, and any error is only logged.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        try {
                            GalnoVex.setLibLoader(new LinearAllocCallback());
                            GalnoVex.setLogger(new LinearAllocLogger() {
                                public final void print(String prefix, Throwable t) {
                                    TraceLogger.i(prefix, "", t);
                                }
                            });
                            GalnoVex.markPatchFailedIfCrashed(base, this.mProcessInfo.getProcessName());
                            GalnoVex.runPatch(base, this.mProcessInfo.getProcessName());
                        } catch (Throwable t2) {
                            TraceLogger.i("LauncherApplication", "GalnoVex error", t2);
                        }
                    }
                    SharedPrefLagFix.fixLag(base);
                    // The only place mContextLockOpt is set, so only main and lite processes ever
                    // use the cached getters and getSharedPreferencesBottom.
                    this.mContextLockOpt = SharedPreferenceUtil.getInstance().getSharedPreferences(this.mLauncherApplication, "framework_preferences", 0).getBoolean("Framework_mContextLockOpt", false);
                }
                try {
                    String absolutePath = getCacheDir().getAbsolutePath();
                    // Matches the cache path against known app-cloning sandbox packages and tags
                    // monitor logs with isSandbox=1.
                    if (absolutePath.contains("com.lbe.parallel") || absolutePath.contains("com.qihoo.magic") || absolutePath.contains("com.dobe.sandbox") || absolutePath.contains("com.excelliance.dualaid") || absolutePath.contains("com.ppt.double_assistant") || absolutePath.contains("com.doubleopen") || absolutePath.contains("com.bfire.da.nui") || absolutePath.contains("com.plda.dualapp") || absolutePath.contains("com.qgwapp.shadowside") || (absolutePath.contains("dkmodel") && absolutePath.contains("virtual"))) {
                        MonitorLogger.putBizExternParams("isSandbox", "1");
                        TraceLogger.i(TAG, "running in sandbox, cacheDirPath:" + absolutePath);
                    }
                } catch (Throwable th32) {
                    TraceLogger.w(TAG, th32);
                }
                UpgradeHelper uh = UpgradeHelper.getInstance(base);
                UpgradeEnum upgrade = uh.getUpgrade();
                TraceLogger.i(TAG, "UpgradeHelper: upgrade=" + upgrade);
                // Debug builds also ask UpgradeChecker when UpgradeHelper found no version change,
                // and store its answer.
                if (this.mIsDebug && UpgradeEnum.NONE == upgrade) {
                    upgrade = UpgradeChecker.checkUpgrade(base, upgrade);
                    uh.setUpgrade(upgrade);
                }
                if (this.mProcessInfo.isMainProcess()) {
                    SharedPreferences sp = SharedPreferenceUtil.getInstance().getSharedPreferences(base, "framework_safeguard_preferences", 0);
                    // Main process only: a pending MD5 full check also calls clearOldPluginOpts
                    // before bundles load.
                    this.mFullCheckBundles = sp.getBoolean("key_check_md5_for_bundles", false);
                    if (this.mFullCheckBundles) {
                        uh.clearOldPluginOpts(null);
                    }
                }
                if (!this.mProcessInfo.isLiteProcess()) {
                    TraceLogger.i(TAG, "mFullCheckBundles = " + this.mFullCheckBundles);
                    // key is the per-version flag for native libs still to install. On upgrade or
                    // downgrade, old plugin libs are cleared while it is unset or true.
                    String key = NativeLibsInstaller.nativeLibsKeyPrefix + uh.getProductVersion();
                    // Every version change runs abolishExecutableAsync. Other starts run it unless
                    // the quinox_permission_guard_everytime preference is false.
                    switch (upgrade) {
                        case DOWNGRADE:
                        case UPGRADE:
                            if (SharedPreferenceUtil.getInstance().getSharedPreferences(this.mLauncherApplication, "framework_preferences", 0).getBoolean(key, true)) {
                                uh.clearOldPluginLibs(null);
                            }
                            PermissionGuard.abolishExecutableAsync(this.mLauncherApplication, false);
                            break;
                        case NEW:
                            PermissionGuard.abolishExecutableAsync(this.mLauncherApplication, false);
                            break;
                        case NONE:
                            if (SharedPreferenceUtil.getInstance().getDefaultSharedPreference(this.mLauncherApplication).getBoolean("quinox_permission_guard_everytime", true)) {
                                PermissionGuard.abolishExecutableAsync(this.mLauncherApplication, false);
                            }
                            break;
                        default:
                            break;
                    }
                    this.mNativeLibsTimeOnAttachBaseContext = SystemClock.elapsedRealtime();
                    NativeLibsInstaller installer = new NativeLibsInstaller();
                    Context mContext = this.mLauncherApplication;
                    // A file lock in the cache dir serialises native library extraction across the
                    // app's processes; it is released in finally.
                    ProcessLock processLock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.ensureNativeLibs.lock");
                    try {
                        processLock.lock();
                        boolean exists = true;
                        boolean normalFile = false;
                        boolean emptyDir = false;
                        try {
                            // Inspects dataDir/lib: a missing lib, a plain file in its place or an
                            // empty directory forces extraction below. Inspection errors leave
                            // exists=true and the others false, so errors never force it.
                            File lib = new File(mContext.getApplicationInfo().dataDir, "lib");
                            exists = lib.exists();
                            TraceLogger.d("NativeLibs", "The 'lib' (" + lib.getAbsolutePath() + ") exists = " + exists + ")");
                            normalFile = lib.isFile();
                            TraceLogger.d("NativeLibs", "The 'lib' (" + lib.getAbsolutePath() + ") isFile = " + normalFile + ", length=" + lib.length() + ")");
                            boolean directory = lib.isDirectory();
                            TraceLogger.d("NativeLibs", "The 'lib' (" + lib.getAbsolutePath() + ") isDirectory = " + directory);
                            if (directory) {
                                String[] names = lib.list();
                                emptyDir = names == null || names.length == 0;
                                TraceLogger.d("NativeLibs", "The 'lib' (" + lib.getAbsolutePath() + ") files=" + (names == null ? "null" : Integer.valueOf(names.length)) + ")");
                            }
                        } catch (Throwable t) {
                            TraceLogger.e("NativeLibs", t);
                        }
                        String libs = NativeLibsInstaller.nativeLibsKeyPrefix + UpgradeHelper.getInstance(mContext).getProductVersion();
                        SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(mContext, "framework_preferences", 0);
                        boolean flag = sharedPreferences.getBoolean(libs, true);
                        String keyOnlyLibsMode = "key_ensure_native_libs_only_" + UpgradeHelper.getInstance(mContext).getProductVersion();
                        boolean onlyLibsMode = sharedPreferences.getBoolean(keyOnlyLibsMode, false);
                        SharedPreferences safeguardSp = SharedPreferenceUtil.getInstance().getSharedPreferences(mContext, "framework_safeguard_preferences", 0);
                        boolean doCopyLibs = safeguardSp.getBoolean("key_check_md5_for_native_lib", false);
                        TraceLogger.d("NativeLibs", "ensureNativeLibs.getBoolean(" + libs + "=" + flag + ")");
                        // Extraction runs when the per-version flag is still true (its default),
                        // only-libs mode is set, the lib dir is unusable, or the safeguard asked
                        // for an MD5 check. Example: a second start of the same version, with
                        // flags cleared and a populated lib dir, skips it and sets cachedValue to
                        // -1.
                        boolean z = flag || onlyLibsMode || !exists || normalFile || emptyDir;
                        TraceLogger.d("NativeLibs", "flag = " + z);
                        if (doCopyLibs) {
                            TraceLogger.d("NativeLibs", "ensureNativeLibs force.");
                            z = true;
                        }
                        // cachedValue records the case taken: -1 skipped, 2 MD5 check, 1
                        // only-libs, 0 normal. The same number is passed to filterNativeLibs.
                        if (!z) {
                            NativeLibsInstaller.cachedValue = -1;
                        } else {
                            if (doCopyLibs) {
                                NativeLibsInstaller.cachedValue = 2;
                            } else if (onlyLibsMode) {
                                NativeLibsInstaller.cachedValue = 1;
                            } else {
                                NativeLibsInstaller.cachedValue = 0;
                            }
                            boolean result2 = true;
                            long outerTime = System.currentTimeMillis();
                            // Libraries go to the private plugins_lib dir; filterNativeLibs
                            // returns the library names to extract there.
                            String outerDir = mContext.getDir("plugins_lib", 0).getAbsolutePath();
                            List filtered;
                            if (doCopyLibs) {
                                filtered = installer.filterNativeLibs(mContext, outerDir, 2);
                            } else if (onlyLibsMode) {
                                filtered = installer.filterNativeLibs(mContext, outerDir, 1);
                            } else {
                                filtered = installer.filterNativeLibs(mContext, outerDir, 0);
                            }
                            if (!filtered.isEmpty()) {
                                TraceLogger.d("NativeLibs", new StringBuilder("ensureNativeLibs: size=").append(filtered.size()).append(", libs=").append(StringUtil.collection2String(filtered)).toString());
                                // A non-empty list on an upgrade or fresh install is reported as
                                // FRAME_BUNDLE_NO_COPY 1001, with the count and names.
                                if (UpgradeEnum.UPGRADE == UpgradeHelper.getInstance(mContext).getUpgrade() || UpgradeEnum.NEW == UpgradeHelper.getInstance(mContext).getUpgrade()) {
                                    Map<String, String> exts = new HashMap();
                                    exts.put("libCopyCount", String.valueOf(filtered.size()));
                                    exts.put("libCopy", StringUtil.collection2String(filtered));
                                    MonitorLogger.mtBizReport("BIZ_FRAME", "FRAME_BUNDLE_NO_COPY", "1001", exts);
                                }
                            }
                            // An empty list counts as success, so the flags below are cleared
                            // without extracting anything.
                            boolean result = result2;
                            if (!filtered.isEmpty()) {
                                String[] arr = (String[]) filtered.toArray(new String[filtered.size()]);
                                ApkFile apk = ApkFile.getInstance(mContext);
                                ZipFile zip1 = apk.getZipFile();
                                if (zip1 != null) {
                                    try {
                                        // The fourth argument is true in MD5-check and only-libs
                                        // modes; a throw marks the java.util.zip attempt as
                                        // failed.
                                        SoExtractor.extractSos(zip1, arr, outerDir, doCopyLibs || onlyLibsMode);
                                    } catch (Throwable e4) {
                                        result2 = false;
                                        TraceLogger.w("NativeLibs", e4);
                                    }
                                    TraceLogger.d("NativeLibs", "ensureNativeLibs.extractSosFromZipFile[java.zip](" + zip1.getName() + "), result=" + result2);
                                } else {
                                    result2 = false;
                                }
                                result = result2;
                                // Retry with zip4j when java.util.zip failed
                                if (!result2) {
                                    net.lingala.zip4j.core.ZipFile zip2 = apk.getZipFile2();
                                    if (zip2 != null) {
                                        try {
                                            SoExtractor.extractSosZip4j(zip2, arr, outerDir);
                                            result = true;
                                        } catch (ZipException e5) {
                                            result = false;
                                            TraceLogger.w("NativeLibs", e5);
                                        }
                                        TraceLogger.d("NativeLibs", "ensureNativeLibs.extractSosFromZipFile[zip4j](" + zip2.getFile() + "), result=" + result);
                                    }
                                }
                            }
                            new StringBuilder("ensureNativeLibs() cost ").append(System.currentTimeMillis() - outerTime).append(" ms.");
                            // Only success clears the per-version and only-libs flags and removes
                            // the MD5 request, so a failed extraction is tried again on the next
                            // start.
                            if (result) {
                                sharedPreferences.edit().putBoolean(libs, false).putBoolean(keyOnlyLibsMode, false).apply();
                                safeguardSp.edit().remove("key_check_md5_for_native_lib").apply();
                                TraceLogger.d("NativeLibs", "ensureNativeLibs.putBoolean(" + libs + "=false)");
                            }
                        }
                    } finally {
                        processLock.unlock();
                    }
                    // Turns the start timestamp into the duration that internalPrepare reports.
                    this.mNativeLibsTimeOnAttachBaseContext = SystemClock.elapsedRealtime() - this.mNativeLibsTimeOnAttachBaseContext;
                    TimingLogger.getPreLaunchLogger().addSplitSpecfic("ensure_native_lib");
                }
                // Lite processes hook with force=true: no conservative-startup mark and no GC
                // pause.
                if (this.mProcessInfo.isLiteProcess()) {
                    long lastTime = System.currentTimeMillis();
                    if (loadLib("perf")) {
                        hookDvm(true);
                    }
                    new StringBuilder("hooktime: ").append(System.currentTimeMillis() - lastTime);
                }
                // Main process: it hooks now on UI-entry launches and otherwise leaves one retry
                // for retryHookDvm. JIT state 0 is set whenever perf loaded.
                if (this.mProcessInfo.isMainProcess()) {
                    boolean perfLoaded = loadLib("perf");
                    if (perfLoaded) {
                        if (SystemUtil.isUIEntryLaunch(this.mLauncherApplication)) {
                            hookDvm();
                        } else {
                            this.mCanRetryHookDvm.set(true);
                        }
                        StartupSafeguard.getInstance().setStopJitState(0);
                    }
                    // Burst mode starts only when the boost library loads; stopHookDvm disables it
                    // again.
                    if (PerformanceHelper.isBoostArchSupported()) {
                        long s = SystemClock.elapsedRealtime();
                        if (loadLib("qspower-1.0.0")) {
                            PerformanceHelper.enableBurstMode(this.mBaseContext);
                        }
                        new StringBuilder("boost time : ").append(SystemClock.elapsedRealtime() - s);
                    }
                    // Paired with safeguardExit in stopHookDvm.
                    SharedPreferenceWrapper.safeguardEnter();
                    TimingLogger.getPreLaunchLogger().addSplitSpecfic("hookdvm");
                    // If the VM loads secondary dex itself, nothing is installed. Otherwise
                    // tryInstall runs synchronously. If it doesn't finish, the package info's
                    // class loader is replaced by a ComponentClassLoader and installation
                    // continues on the doInstallMultiDex thread, which internalPreload and
                    // internalPrepare wait for.
                    if (isVmMultidexCapable()) {
                        this.isInstallMultiDex = true;
                        this.mLauncherApplication.isInstallMultiDex = true;
                    } else {
                        this.mQuinoxMultiDex = new ClassLoaderInstaller(this.mLauncherApplication);
                        this.isInstallMultiDex = this.mQuinoxMultiDex.tryInstall();
                        this.mLauncherApplication.isInstallMultiDex = this.isInstallMultiDex;
                        Log.i(TAG, "isInstallMultiDex = " + this.isInstallMultiDex);
                        if (!this.isInstallMultiDex) {
                            ClassLoaderInstaller multiDex = this.mQuinoxMultiDex;
                            TraceLogger.d("QuinoxMultiDex", "replaceComponentClassLoader() begin.");
                            try {
                                Object packageInfo = ReflectUtil.getFieldValue(multiDex.application.getBaseContext(), "mPackageInfo");
                                // The replacement loader is built from the installer and this
                                // class's loader; a failure is only logged and installation still
                                // continues.
                                ReflectUtil.setFieldValue(packageInfo, "mClassLoader", new ComponentClassLoader(multiDex, LauncherApplicationWrapper.class.getClassLoader()));
                            } catch (Throwable t) {
                                TraceLogger.w("QuinoxMultiDex", t);
                            }
                            TraceLogger.d("QuinoxMultiDex", "replaceComponentClassLoader() end.");
                            new Thread(new Runnable() {
                                public final void run() {
                                    LauncherApplicationWrapper.this.mQuinoxMultiDex.installClassLoader(null);
                                }
                            }, "doInstallMultiDex").start();
                        }
                    }
                } else if (!isVmMultidexCapable()) {
                    this.mQuinoxMultiDex = new ClassLoaderInstaller(this.mLauncherApplication);
                    boolean hookOptEnabled = this.mQuinoxMultiDex.hookDvmOptimizeOptEnabled;
                    if (this.mProcessInfo.isPushProcess()) {
                        boolean perfLoaded = loadLib("perf");
                        // The push process applies the dvm hook only while the main process is
                        // running, found by matching a running process name to the package name.
                        if (hookOptEnabled && SystemUtil.canHook() && perfLoaded) {
                            List<ActivityManager.RunningAppProcessInfo> processList = ((ActivityManager) this.mLauncherApplication.getSystemService("activity")).getRunningAppProcesses();
                            if (processList != null) {
                                for (ActivityManager.RunningAppProcessInfo info : processList) {
                                    new StringBuilder("info.processName: ").append(info.processName);
                                    if (TextUtils.equals(info.processName, this.mPackageName)) {
                                        this.mQuinoxMultiDex.hookDvmForProcess("push");
                                        break;
                                    }
                                }
                            }
                        }
                        this.mQuinoxMultiDex.installClassLoader(null);
                    } else {
                        // With the hook option on, installation runs at minimum thread priority,
                        // and normal priority is restored after.
                        if (hookOptEnabled) {
                            Thread.currentThread().setPriority(1);
                        }
                        this.mQuinoxMultiDex.installClassLoader(null);
                        if (hookOptEnabled) {
                            Thread.currentThread().setPriority(5);
                        }
                    }
                }
                ThreadHelper.adjustThreadParams();
                PerformanceHelper.preloadMisc(this.mLauncherApplication, this.mProcessInfo);
                // Registers the native library directory with this class's loader after extraction
                // above.
                NativeLibsInstaller.installNativeLibDir(base, getClassLoader());
                Log.e(TAG, "PathClassLoader, after addExtraNativeLib: " + getClassLoader());
                // PermissionGate is set up on API 23 and above only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setupPermissionGate();
                }
                TimingLogger.getPreLaunchLogger().addSplitSpecfic("post_attach");
            }
        }
    }

    /**
     * During a preload launch, refuses to bind a service of another process and returns false;
     * otherwise defers to the launcher's superBindService.
     */
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        if (interceptWhenHuaweiPreload(service)) {
            TraceLogger.w(TAG, "can't bind service of other process when huawei preload and process is background");
            return false;
        }
        return this.mLauncherApplication.superBindService(service, conn, flags);
    }

    public boolean bootFinish() {
        return this.mBootFinish;
    }

    /**
     * Before onCreate creates mHotPatch, the request is remembered, and onCreate runs it right
     * after the patch manager is initialised.
     */
    public void cleanPatches() {
        if (this.mHotPatch != null) {
            this.mHotPatch.cleanPatches();
        } else {
            this.cleanPatchAtLaunch = true;
        }
    }

    /**
     * Does nothing before setupPackages creates the resource manager.
     */
    public void clearCachedBundleResources() {
        if (this.mResourcesManager != null) {
            this.mResourcesManager.clearCachedBundleResources();
        }
    }

    public String getAgentActivity() {
        return this.mAgentActivity;
    }

    public String getAgentActivityLayout() {
        return this.mAgentActivityLayout;
    }

    /**
     * Follows mResources, so assets match the bundle-aware Resources once they exist.
     */
    public AssetManager getAssets() {
        if (this.mResources == null) {
            return this.mLauncherApplication.getSuperAssets();
        }
        return this.mResources.getAssets();
    }

    public BundleContext getBundleContext() {
        return this.mBundleContext;
    }

    public BundleManager getBundleManager() {
        return this.mBundleManager;
    }

    public BundleManager getBundlesManager() {
        return getBundleManager();
    }

    /**
     * With mContextLockOpt on in the main process, the path is cached for 30 s of elapsedRealtime;
     * otherwise each call goes to the launcher. Example: calls at 10000 ms and 25000 ms share one
     * lookup, and a call at 41000 ms refreshes it.
     */
    public File getCacheDir() {
        if (!this.mContextLockOpt || this.mProcessInfo == null || !this.mProcessInfo.isMainProcess()) {
            return this.mLauncherApplication.getSuperCacheDir();
        }
        long now = SystemClock.elapsedRealtime();
        if (this.mCacheDir == null || now - this.mCacheDirUpdateTime > 30000) {
            this.mCacheDir = this.mLauncherApplication.getSuperCacheDir();
            this.mCacheDirUpdateTime = now;
        }
        return this.mCacheDir;
    }

    /**
     * Same 30-second cache as getCacheDir. A null external dir isn't cached, so it is looked up
     * again on every call.
     */
    public File getExternalCacheDir() {
        if (!this.mContextLockOpt || this.mProcessInfo == null || !this.mProcessInfo.isMainProcess()) {
            return this.mLauncherApplication.getSuperExternalCacheDir();
        }
        long now = SystemClock.elapsedRealtime();
        if (this.mExternalCacheDir == null || now - this.mExternalCacheDirUpdateTime > 30000) {
            this.mExternalCacheDir = this.mLauncherApplication.getSuperExternalCacheDir();
            this.mExternalCacheDirUpdateTime = now;
        }
        return this.mExternalCacheDir;
    }

    /**
     * Null and empty types map to reserved keys. Null results aren't stored and are looked up
     * again on each call. A refresh of any type restarts the shared 30-second window, so other
     * types' entries live on for 30 more seconds.
     */
    public File getExternalFilesDir(String filter) {
        File file;
        if (!this.mContextLockOpt || this.mProcessInfo == null || !this.mProcessInfo.isMainProcess()) {
            return this.mLauncherApplication.getSuperExternalFilesDir(filter);
        }
        String str;
        if (filter == null) {
            str = "type_null_string";
        } else if (TextUtils.isEmpty(filter)) {
            str = "type_empty_string";
        } else {
            str = filter;
        }
        file = (File) this.mExternalFilesDir.get(str);
        long now = SystemClock.elapsedRealtime();
        if (file == null || now - this.mExternalFilesDirUpdateTime > 30000) {
            file = this.mLauncherApplication.getSuperExternalFilesDir(filter);
            if (file != null) {
                this.mExternalFilesDir.put(str, file);
            }
            this.mExternalFilesDirUpdateTime = now;
        }
        return file;
    }

    /**
     * Same 30-second cache and conditions as getCacheDir.
     */
    public File getFilesDir() {
        if (!this.mContextLockOpt || this.mProcessInfo == null || !this.mProcessInfo.isMainProcess()) {
            return this.mLauncherApplication.getSuperFilesDir();
        }
        long now = SystemClock.elapsedRealtime();
        if (this.mFilesDir == null || now - this.mFilesDirUpdateTime > 30000) {
            this.mFilesDir = this.mLauncherApplication.getSuperFilesDir();
            this.mFilesDirUpdateTime = now;
        }
        return this.mFilesDir;
    }

    public HostClassLoader getHostClassLoader() {
        return this.mHostClassLoader;
    }

    public Handler getMainHandler() {
        return this.mMainHandler;
    }

    public Resources getOldResources() {
        return this.mOldResources;
    }

    public ProcessInfo getProcessInfo() {
        return this.mProcessInfo;
    }

    /**
     * Falls back step by step. Before init() it returns the launcher's super resources, and once
     * bundle resources exist it returns them. Until boot finishes it returns the old resources.
     * After that it builds bundle resources on demand, returning the old ones if that fails.
     */
    public Resources getResources() {
        if (this.mOldResources == null) {
            return this.mLauncherApplication.getSuperResources();
        }
        if (this.mResources != null) {
            return this.mResources;
        }
        if (!this.mBootFinish) {
            return this.mOldResources;
        }
        // A build on the thread named main is logged as an error but still proceeds.
        if ("main".equalsIgnoreCase(Thread.currentThread().getName())) {
            TraceLogger.e(TAG, new RuntimeException("You can't call ApplicationContext.getResources() during setupResource()"));
        }
        if (this.mResources == null) {
            setupResources(true);
            if (this.mResources == null) {
                return this.mOldResources;
            }
        }
        return this.mResources;
    }

    public BundleResourceProvider getResourcesManager() {
        return this.mResourcesManager;
    }

    /**
     * With mContextLockOpt on in main or lite processes, mode 0 calls with a non-empty name use
     * SharedPreferenceUtil.getSharedPreferencesBottom. A null result there, or any other call,
     * uses the launcher's super implementation.
     */
    public SharedPreferences getSharedPreferences(String filePath, int mode) {
        if (this.mContextLockOpt && this.mProcessInfo != null && ((this.mProcessInfo.isMainProcess() || this.mProcessInfo.isLiteProcess()) && mode == 0 && !TextUtils.isEmpty(filePath))) {
            SharedPreferences sp = SharedPreferenceUtil.getInstance().getSharedPreferencesBottom(this.mBaseContext, filePath, mode);
            if (sp != null) {
                return sp;
            }
        }
        return this.mLauncherApplication.getSuperSharedPerferences(filePath, mode);
    }

    public Object getTarget() {
        return this.mTarget;
    }

    /**
     * Until both old and bundle resources exist, returns the launcher's own theme, and builds one
     * only if that throws. A built theme copies the super theme and applies mThemeRes. It is
     * rebuilt on each call while its Resources aren't BundleResources.
     */
    public Resources.Theme getTheme() {
        if (this.mOldResources == null || this.mResources == null) {
            try {
                return this.mLauncherApplication.getSuperTheme();
            } catch (Throwable t) {
                Log.w(TAG, t);
            }
        }
        if (this.mTheme == null || !(this.mThemeResource instanceof BundleResources)) {
            this.mThemeResource = getResources();
            this.mTheme = this.mThemeResource.newTheme();
            Resources.Theme superTheme = this.mLauncherApplication.getSuperTheme();
            if (superTheme != null) {
                this.mTheme.setTo(superTheme);
            }
            this.mTheme.applyStyle(this.mThemeRes, true);
        }
        return this.mTheme;
    }

    public boolean isDebug() {
        return this.mIsDebug;
    }

    public boolean isHacked() {
        return this.mHacked;
    }

    /**
     * True before mProcessInfo exists, so code running that early treats the process as main.
     */
    public boolean isMainProcess() {
        return this.mProcessInfo == null || this.mProcessInfo.isMainProcess();
    }

    /**
     * Updates bundle resources first, then forwards to the agent's onConfigurationChanged,
     * ignoring any reflective failure, and tells QuinoxInstrumentation the configuration changed.
     */
    public void onConfigurationChanged(Configuration config) {
        Class<?> clz;
        updateBundleResources();
        if (this.mTarget != null) {
            try {
                clz = this.mTarget.getClass();
                clz.getMethod("onConfigurationChanged", new Class[]{Configuration.class}).invoke(this.mTarget, new Object[]{config});
            } catch (Exception e) {
            }
        }
        if (this.mQuinoxInstrumentation != null) {
            this.mQuinoxInstrumentation.setConfigurationChanged(true);
        }
    }

    /**
     * Second startup step, skipped by the preinstall step and in isolated processes. Every other
     * process sets up monitoring; the :sss process stops there. Main and lite processes then load
     * hot patches, set up bundles, the host class loader and locale, and start internalPrepare
     * through prepare, or defer it on preload launches. Push processes only initialise
     * AnomalousRestartProcessor.
     */
    public void onCreate() {
        TimingLogger.getPreLaunchLogger().addSplitSpecfic("attach2create");
        if (!PreinstallChannelHelper.runPreinstallStep(this.mLauncherApplication, 2) && !this.mProcessInfo.isIsolatedProcess()) {
            // Reset so getResources returns mOldResources until internalPrepare finishes.
            this.mBootFinish = false;
            LifecycleCallbackManager.isFrameworkFinished = false;
            PerformanceHelper.loadCookieAsync(this.mLauncherApplication);
            STLLibUtil.loadStlInMainProcessAsync(this.mLauncherApplication, this.mProcessInfo);
            setupMonitor();
            TimingLogger.getPreLaunchLogger().addSplitSpecfic("setup_monitor");
            setupFgBgWatcher();
            if (this.mProcessInfo.isSSSProcess()) {
                Log.d(TAG, "detect :sss process, skip future functions in onCreate");
                return;
            }
            MonitorLogger.prepareStartupReason();
            // Must precede setupApplication, which loads the agent class named here.
            initFormMetaData();
            if (this.mProcessInfo.isMainProcess()) {
                STLLibUtil.loadSTLSosInQuinoxProcess(this.mLauncherApplication);
            } else {
                STLLibUtil.loadStlSosInOtherProcess(this.mLauncherApplication);
            }
            TimingLogger.getPreLaunchLogger().addSplitSpecfic("fgbg_meta_so");
            CrashCenter.initCrashHistoryInfo(this.mLauncherApplication);
            // A main-process UI launch triggers dynamic release, passing false after a startup
            // crash and true otherwise.
            if (this.mProcessInfo.isMainProcess() && SystemUtil.isUILaunch()) {
                if (CrashCenter.isLastProcessStartupCrash()) {
                    HotPatchObserver.triggerDynamicRelease(this.mLauncherApplication, false);
                } else {
                    HotPatchObserver.triggerDynamicRelease(this.mLauncherApplication, true);
                }
            }
            // Created before setupPackages registers both as bundle load observers.
            this.mDexPatch = new DexPatchObserver(this.mLauncherApplication);
            this.mHotPatch = new HotPatchObserver(this.mLauncherApplication, this.mIsDebug);
            TraceLogger.i("monitor", String.format("Process Startup: processName=%s, packageName=%s", new Object[]{this.mProcessInfo.getProcessName(), this.mPackageName}));
            TimingLogger.getBootLogger().addSplit("pre_process_startup");
            long start;
            if (this.mProcessInfo.isMainProcess() || this.mProcessInfo.isLiteProcess()) {
                this.mBundleResourcesHelper = WebViewResourceLoader.getInstance();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.mBundleResourcesHelper.initChromeResourceDirs(this.mLauncherApplication);
                }
                this.mMainHandler = new Handler();
                AnomalousRestartProcessor.getInstance().init(this.mLauncherApplication, this.mProcessInfo.getProcessName());
                if (this.mProcessInfo.isMainProcess() || this.mProcessInfo.isLiteProcess()) {
                    TraceLogger.i("monitor", "setupHotPatch when processName = mPackageName");
                    start = System.currentTimeMillis();
                    HotPatchObserver hotPatch = this.mHotPatch;
                    boolean cleanPatchAtLaunch = this.cleanPatchAtLaunch;
                    // Loads the hot-patch manager by name from the application's loader and
                    // initialises it with the app's versionName and the enabled flag. It cleans
                    // patches if requested, then loads any patch for the framework bundle into
                    // that loader. Errors are stored in lastError rather than thrown.
                    ClassLoader classLoader = hotPatch.application.getClassLoader();
                    hotPatch.lastError = null;
                    try {
                        Class<?> managerClass = classLoader.loadClass("com.alipay.euler.andfix.AlipayAndfixManager");
                        Object manager = ReflectUtil.invokeMethod(managerClass, null, "createInstance", new Class[]{Context.class}, new Object[]{hotPatch.application});
                        String versionName = hotPatch.application.getPackageManager().getPackageInfo(hotPatch.application.getPackageName(), 0).versionName;
                        hotPatch.patchManager = ReflectUtil.invokeMethod(managerClass, manager, "init", new Class[]{String.class, Boolean.TYPE}, new Object[]{versionName, Boolean.valueOf(hotPatch.enabled)});
                        if (cleanPatchAtLaunch) {
                            hotPatch.cleanPatches();
                        }
                        Class<?> patchManagerClass = hotPatch.patchManager.getClass();
                        // When a patch exists, its bundle and load time go into crash headers
                        // before loading, and the time is updated again after loading succeeds.
                        boolean hasPatch = hotPatch.hasPatch("android-phone-mobilesdk-quinox");
                        if (hasPatch) {
                            CrashCenter.sLastHotPatchLoadBundle = "android-phone-mobilesdk-quinox";
                            CrashCenter.sLastHotPatchLoadTime = System.currentTimeMillis();
                            UcNativeCrashApi.addCrashHeadInfo("lastPatchLoaded", CrashCenter.sLastHotPatchLoadBundle);
                            UcNativeCrashApi.addCrashHeadInfo("lastPatchLoadTime", String.valueOf(CrashCenter.sLastHotPatchLoadTime));
                        }
                        hotPatch.patchLoadMethod = patchManagerClass.getDeclaredMethod("loadPatch", new Class[]{String.class, ClassLoader.class});
                        hotPatch.patchLoadMethod.setAccessible(true);
                        hotPatch.patchLoadMethod.invoke(hotPatch.patchManager, new Object[]{"android-phone-mobilesdk-quinox", classLoader});
                        if (hasPatch) {
                            CrashCenter.sLastHotPatchLoadTime = System.currentTimeMillis();
                            UcNativeCrashApi.addCrashHeadInfo("lastPatchLoadTime", String.valueOf(CrashCenter.sLastHotPatchLoadTime));
                        }
                        TraceLogger.d("DynamicRelease", "setupHotPatch (AndFix) success.");
                    } catch (Throwable t) {
                        TraceLogger.w("DynamicRelease", "setupHotPatch (AndFix) error.", t);
                        hotPatch.lastError = t;
                    }
                    // After an upgrade or downgrade, the DynamicRelease preferences and hot-patch
                    // state are cleared. Otherwise the state is restored when the hotpach.cache
                    // file exists.
                    UpgradeEnum upgrade = UpgradeHelper.getInstance(hotPatch.application).getUpgrade();
                    if (UpgradeEnum.UPGRADE != upgrade && UpgradeEnum.DOWNGRADE != upgrade) {
                        if (new File(hotPatch.application.getFilesDir(), "hotpach.cache").exists()) {
                            try {
                                ReflectUtil.invokeMethod("com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.HotpatchProcessor", "restoreHotpatchState", new Class[]{Context.class}, new Object[]{hotPatch.application});
                            } catch (Throwable t) {
                                TraceLogger.w("DynamicRelease", t);
                            }
                        }
                    } else {
                        hotPatch.application.getSharedPreferences("DynamicRelease", Context.MODE_PRIVATE).edit().clear().apply();
                        try {
                            ReflectUtil.invokeMethod("com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.HotpatchProcessor", "clearHotpatchState", new Class[]{Context.class}, new Object[]{hotPatch.application});
                        } catch (Throwable t) {
                            TraceLogger.w("DynamicRelease", t);
                        }
                    }
                    new StringBuilder("setupHotPatch: ").append(System.currentTimeMillis() - start);
                }
                // Captures mPackageInfo and old resources, which setupResources and getResources
                // later rely on.
                init();
                TimingLogger.getPreLaunchLogger().addSplitSpecfic("pre_init_bundle");
                final boolean preinstall = setupPackages();
                TimingLogger.getPreLaunchLogger().addSplitSpecfic("init_bundle");
                TraceLogger.i(TAG, "preInstall=" + preinstall);
                // When not preinstalling, the bundle manager is shut down, its libs are checked
                // under lock, and it is initialised again. A pending full MD5 check runs
                // fullCheckRecovery first.
                if (!preinstall) {
                    if (this.mFullCheckBundles) {
                        ((BundleManagerImpl) this.mBundleManager).fullCheckRecovery();
                    }
                    this.mBundleManager.shutdown();
                    ((BundleManagerImpl) this.mBundleManager).checkBundleLibsWithLock();
                    this.mBundleManager.initialize();
                }
                // Needs mBundleManager and mBundleResourcesHelper, both set above.
                setupClassLoader();
                // Preloads bundles through hot patch, excluding bundles with pending updates. This
                // happens only when multidex is already installed and not preinstalling. A failure
                // listing bundles skips the preload.
                if (this.isInstallMultiDex && !preinstall) {
                    String[] names;
                    try {
                        names = this.mBundleManager.getBundleNames();
                        Set<String> skips = BundleUpdate.getUpdateBundleNames(this.mLauncherApplication);
                        if (!(skips == null || skips.isEmpty())) {
                            Set<String> allBundleSet = new HashSet(Arrays.asList(names));
                            allBundleSet.removeAll(skips);
                            names = allBundleSet.toArray(new String[allBundleSet.size()]);
                        }
                    } catch (Throwable th) {
                        TraceLogger.w(TAG, th);
                        names = null;
                    }
                    if (names != null) {
                        this.mHotPatch.preLoadBundles(names);
                    }
                }
                setupLocale();
                try {
                    // By default API 23+ touches CookieManager here; the
                    // quinox_preload_cookie_lolipop_mode preference moves that to
                    // onHostResourcesCreated. Lite processes on API 21 and 22 always touch it
                    // here.
                    boolean enable = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(this.mLauncherApplication).getBoolean("quinox_preload_cookie_lolipop_mode", false);
                    this.mPreloadCookieManagerLaterApi23 = enable;
                    if (!enable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        TraceLogger.d(TAG, "before CookieManager.getInstance() 1");
                        CookieManager.getInstance();
                        TraceLogger.d(TAG, "after CookieManager.getInstance() 1");
                    }
                    if (this.mProcessInfo.isLiteProcess() && (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)) {
                        TraceLogger.d(TAG, "before CookieManager.getInstance() 2");
                        CookieManager.getInstance();
                        TraceLogger.d(TAG, "after CookieManager.getInstance() 2");
                    }
                } catch (Throwable t) {
                    TraceLogger.w(TAG, t);
                }
                // Normal launches start internalPrepare now. Preload launches pause the pending
                // marker and run internalPreload in the background when not preinstalling. They
                // start prepare from the first of the agent's wait-init observer or the first
                // activity created.
                if (!SystemUtil.isHuaweiPreloadLaunch()) {
                    prepare(preinstall);
                } else {
                    StartupSafeguard.getInstance().pauseInternalPreparePending();
                    FutureTask futureTask2 = null;
                    if (!preinstall) {
                        futureTask2 = new FutureTask<Object>(new Callable<Object>() {
                            public final Object call() throws Exception {
                                LauncherApplicationWrapper.this.internalPreload();
                                return null;
                            }
                        });
                    }
                    this.mPreloadFuture = futureTask2;
                    if (this.mPreloadFuture != null) {
                        new Thread(this.mPreloadFuture, "LauncherApplication.Init.Preload").start();
                    }
                    // Starts the deferred prepare once the business side is ready
                    final Callback bootCallback = new Callback() {
                        public final void onCallback(Object param) {
                            // compareAndSet makes prepare run only once, although the observer,
                            // the instrumentation and the lifecycle callbacks all call this
                            // callback.
                            if (LauncherApplicationWrapper.this.preloadBizStarted.compareAndSet(false, true)) {
                                LauncherApplicationWrapper.this.prepare(preinstall);
                            }
                        }
                    };
                    try {
                        Observer waitInitObserver = new Observer() {
                            public final void update(Observable observable, Object data) {
                                bootCallback.onCallback(null);
                            }
                        };
                        ReflectUtil.invokeMethod("com.alipay.mobile.framework.LauncherApplicationAgent", "addWaitInitObserver", new Class[]{Observer.class}, new Object[]{waitInitObserver});
                    } catch (Throwable t2) {
                        TraceLogger.w(TAG, t2);
                    }
                    // Registered with both the instrumentation and the lifecycle callbacks so
                    // either first-activity signal can fire it.
                    this.mQuinoxInstrumentation.setFirstActivityCreatedCallback(bootCallback);
                    ActivityLifecycleCallback.addFirstActivityCreatedCallback(bootCallback);
                }
                setUpStrictMode(this.mIsDebug);
                if (this.mIsDebug) {
                    setupLeakCanary();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // Lifecycle callbacks are registered on API 14 and above.
                    this.mLauncherApplication.registerActivityLifecycleCallbacks(new ActivityLifecycleCallback());
                }
                TraceLogger.d(TAG, "startup : LauncherApplicationWrapper.onCreate() end. mIsDebug=" + this.mIsDebug);
                TimingLogger.getPreLaunchLogger().addSplitSpecfic("post_create");
                return;
            }
            // Push processes only initialise anomalous-restart handling; other processes do
            // nothing more.
            if (this.mProcessInfo.isPushProcess()) {
                AnomalousRestartProcessor.getInstance().init(this.mLauncherApplication, this.mProcessInfo.getProcessName());
            }
            if (LogUtil.isDebug()) {
                new StringBuilder("LauncherApplicationWrapper.onCreate() return. The process name is: ").append(this.mProcessInfo.getProcessAlias());
            }
        }
    }

    /**
     * Preloads CookieManager against newly created Resources and diffs the WebView asset dirs
     * before and after. API 21 and 22 do it when quinox_preload_cookie_lolipop allows, and API 23+
     * only when mPreloadCookieManagerLaterApi23 is set. When it runs, mResources becomes the
     * passed resources, and new dirs go to WebViewResourceLoader.chromeSourceDirs if
     * quinox_set_chrome_src_by_cookie allows.
     */
    public void onHostResourcesCreated(Resources resources) {
        boolean shouldPreload = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            shouldPreload = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(this.mLauncherApplication).getBoolean("quinox_preload_cookie_lolipop", true);
            if (shouldPreload) {
                Log.i(TAG, "start preload CookieManager for lolipop.");
            } else {
                Log.i(TAG, "config say we can't preload CookieManager for lolipop.");
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.mPreloadCookieManagerLaterApi23) {
            shouldPreload = true;
            Log.i(TAG, "start preload CookieManager later api 23.");
        }
        if (shouldPreload && resources != null) {
            try {
                LinkedHashSet oldDirs = CompatHelper.getWebViewAssetDirs(resources.getAssets());
                this.mResources = resources;
                LinkedHashSet newAssets;
                // The first call relies on CookieManager.getInstance to add the dirs. If nothing
                // appeared on BundleResources that don't use origin assets, the system add is
                // called explicitly. Example: dirs {a} before and {a, b} after give newAssets {b}.
                if (this.onHostResourcesCreatedFirstTime) {
                    CookieManager.getInstance();
                    newAssets = CompatHelper.getWebViewAssetDirs(resources.getAssets());
                    newAssets.removeAll(oldDirs);
                    if (newAssets.isEmpty() && (resources instanceof BundleResources)) {
                        BundleResources br = (BundleResources) resources;
                        if (!br.useOriginAssets) {
                            Log.i(TAG, "find newAssets is empty when CookieManager.getInstance() firstTime, retry WebViewCompat.invokeAddWebViewResBySystem()");
                            CompatHelper.invokeAddWebViewResBySystem();
                            newAssets = CompatHelper.getWebViewAssetDirs(resources.getAssets());
                            newAssets.removeAll(oldDirs);
                        }
                    }
                } else {
                    CompatHelper.invokeAddWebViewResBySystem();
                    newAssets = CompatHelper.getWebViewAssetDirs(resources.getAssets());
                    newAssets.removeAll(oldDirs);
                }
                if (SharedPreferenceUtil.getInstance().getDefaultSharedPreference(this.mLauncherApplication).getBoolean("quinox_set_chrome_src_by_cookie", true)) {
                    if (!newAssets.isEmpty()) {
                        WebViewResourceLoader webViewResourceLoader = WebViewResourceLoader.getInstance();
                        synchronized (webViewResourceLoader) {
                            webViewResourceLoader.chromeSourceDirs = newAssets;
                        }
                    }
                }
                Log.i(TAG, "preload CookieManager success, firstTime:" + this.onHostResourcesCreatedFirstTime + ", newAssets:" + StringUtil.collection2String(newAssets));
            } catch (Throwable t2) {
                Log.w(TAG, "preload CookieManager failed! firstTime:" + this.onHostResourcesCreatedFirstTime, t2);
            }
        }
        // Set to false even when no preload ran, so only the first creation ever uses the
        // CookieManager path.
        this.onHostResourcesCreatedFirstTime = false;
    }

    /**
     * Forwards to the agent by reflection; a missing method or a failure is ignored, and nothing
     * happens before the agent exists.
     */
    public void onLowMemory() {
        if (this.mTarget != null) {
            try {
                this.mTarget.getClass().getMethod("onLowMemory", new Class[0]).invoke(this.mTarget, new Object[0]);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Forwards to the agent the same way as onLowMemory, ignoring failures.
     */
    public void onTerminate() {
        if (this.mTarget != null) {
            try {
                this.mTarget.getClass().getMethod("onTerminate", new Class[0]).invoke(this.mTarget, new Object[0]);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Uses getDeclaredMethod, so recover must be declared on the agent's own class, and its
     * exceptions reach the caller.
     */
    public void recover() throws Exception {
        if (this.mTarget != null) {
            this.mTarget.getClass().getDeclaredMethod("recover", new Class[0]).invoke(this.mTarget, new Object[0]);
        }
    }

    public void removeBootListener(Observer observer) {
        this.mBootObservable.deleteObserver(observer);
    }

    public void removeListener(Observer observer) {
        this.mObservable.deleteObserver(observer);
    }

    /**
     * Effective only after a non-UI main-process launch loaded perf; hookDvm clears the flag, so a
     * second call does nothing.
     */
    public void retryHookDvm() {
        if (this.mCanRetryHookDvm.get()) {
            hookDvm();
        }
    }

    public void setFirstClass(String firstClass) {
        this.mFirstClass = firstClass;
        TraceLogger.i(TAG, "setFirstClass:" + firstClass);
    }

    public void setHacked(boolean isHacked) {
        this.mHacked = isHacked;
    }

    /**
     * Stores the locale and applies it to old and bundle resources; setupResources and
     * updateBundleResources apply the stored locale again later.
     */
    public void setLocaleToApplicationResources(Locale locale) {
        this.mSavedLocale = locale;
        setLocaleToResources(this.mOldResources);
        setLocaleToResources(this.mResources);
    }

    /**
     * Changes the locale on the Configuration that resources returns and pushes it back with
     * updateConfiguration. Null resources or no saved locale do nothing.
     */
    public void setLocaleToResources(Resources resources) {
        if (resources != null && this.mSavedLocale != null) {
            Configuration config = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            if (config != null) {
                config.locale = this.mSavedLocale;
                try {
                    resources.updateConfiguration(config, dm);
                } catch (Exception e) {
                    TraceLogger.w(TAG, "setLocaleToResources", e);
                }
            }
        }
    }

    /**
     * Stores the id for getTheme and forwards it to the launcher.
     */
    public void setTheme(int themeRes) {
        this.mLauncherApplication.setSuperThemeId(themeRes);
        this.mThemeRes = themeRes;
    }

    /**
     * Replaces ActivityThread.mInstrumentation with a QuinoxInstrumentation that wraps the current
     * one. It returns false without change when one is already installed, true after replacing. A
     * reflective failure becomes a RuntimeException that aborts attach.
     */
    public boolean setupInstrumentation() {
        try {
            Object currentActivityThread = ReflectUtil.invokeMethod("android.app.ActivityThread", "currentActivityThread");
            Instrumentation instrumentation = (Instrumentation) ReflectUtil.getFieldValue(currentActivityThread, "mInstrumentation");
            TraceLogger.i(TAG, "instrumentation=" + instrumentation);
            if (instrumentation instanceof QuinoxInstrumentation) {
                return false;
            }
            this.mQuinoxInstrumentation = new QuinoxInstrumentation(this.mLauncherApplication, instrumentation);
            ReflectUtil.setFieldValue(currentActivityThread, "mInstrumentation", this.mQuinoxInstrumentation);
            return true;
        } catch (Throwable t) {
            throw new RuntimeException("Failed to  setupInstrumentation() ", t);
        }
    }

    /**
     * keepExisting=true builds only when none exist; false clears cached bundle resources and
     * always rebuilds. New resources get the saved locale and are written into the package info. A
     * null result is logged and leaves mResources null.
     */
    public void setupResources(boolean keepExisting) {
        if (this.mResources == null || !keepExisting) {
            if (!keepExisting) {
                clearCachedBundleResources();
            }
            this.mResources = this.mResourcesManager.getResources();
            setLocaleToResources(this.mOldResources);
            if (this.mResources == null) {
                TraceLogger.w(TAG, new RuntimeException("null == mResources after setupResources(" + keepExisting + ").getHostResources()"));
                return;
            }
            setLocaleToResources(this.mResources);
            try {
                replaceResource(this.mResources);
            } catch (Throwable t) {
                TraceLogger.w(TAG, t);
            }
        }
    }

    /**
     * Unlike bindService, an intercepted start throws IllegalStateException instead of returning.
     */
    public ComponentName startService(Intent service) {
        if (interceptWhenHuaweiPreload(service)) {
            throw new IllegalStateException("can't start service of other process when huawei preload and process is background");
        }
        return this.mLauncherApplication.superStartService(service);
    }

    /**
     * Ends startup hooks. It always disables burst mode and exits the shared-preference safeguard.
     * If a hook is active, under the lock it resumes GC for types 1 and 2 outside lite processes
     * and removes conservative startup. The removal runs on the async executor when parallel and
     * GC was resumed, otherwise inline.
     */
    public void stopHookDvm(boolean parallel) {
        boolean waitHookGc;
        new StringBuilder("stopHookDvm: ").append(this.mHookDvmProcessing.get());
        PerformanceHelper.disableBurstMode();
        SharedPreferenceWrapper.safeguardExit();
        waitHookGc = false;
        synchronized (this.mHookDvmProcessing) {
            if (this.mHookDvmProcessing.get()) {
                try {
                    if (this.mHookDvmType == 1 && !this.mProcessInfo.isLiteProcess()) {
                        PerformanceHelper.resumeGc();
                        if (parallel) {
                            waitHookGc = true;
                            AsyncTaskExecutor.getInstance().execute(new Runnable() {
                                public final void run() {
                                    StartupSafeguard.getInstance().removeConservativeStartup();
                                }
                            }, "stopHookGc");
                        }
                    }
                    if (this.mHookDvmType == 2 && !this.mProcessInfo.isLiteProcess()) {
                        PerformanceHelper.resumeGcLollipop(Build.VERSION.SDK_INT);
                        if (parallel) {
                            waitHookGc = true;
                            AsyncTaskExecutor.getInstance().execute(new Runnable() {
                                public final void run() {
                                    StartupSafeguard.getInstance().removeConservativeStartup();
                                }
                            }, "stopHookGcv5");
                        }
                    }
                    if (!waitHookGc) {
                        StartupSafeguard.getInstance().removeConservativeStartup();
                    }
                } catch (Throwable t) {
                    TraceLogger.i(TAG, "stopHookDvm error", t);
                }
                // Cleared even when resuming GC threw, so a later call does nothing.
                this.mHookDvmProcessing.set(false);
                TraceLogger.i(TAG, "hookdvm remove");
            }
        }
    }
}
