package com.alipay.mobile.framework;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alipay.mobile.core.impl.MicroApplicationContextImpl;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The framework side of the launcher application. The launcher builds it through its
 * (Application, Object) constructor with its BundleContext, then calls preload or preInit, init,
 * loadServices, restoreState and postInit. It owns the MicroApplicationContext and hands it out
 * through getInstance().getMicroApplicationContext().
 */
public class LauncherApplicationAgent {
    private static final String TAG = "LauncherApplicationAgent";
    private static LauncherApplicationAgent sInstance;
    private static final WaitInitObservable sWaitInitObservable = new WaitInitObservable();

    protected Application mContext;
    protected MicroApplicationContext mMicroApplicationContext;
    private Object mBundleContext;
    private ExceptionHandlerAgent mExceptionHandlerAgent;
    private final Map<String, Object> mLazyBundles = new HashMap<String, Object>();

    /**
     * Handles an uncaught throwable; true means handled, so it does not reach the default handler.
     */
    public interface ExceptionHandlerAgent {
        void setHandleByDefault(boolean handleByDefault);

        boolean uncaughtException(Thread thread, Throwable throwable);
    }

    /**
     * An ExceptionHandlerAgent that handles what its filter accepts.
     */
    public static abstract class StandardExceptionHandlerAgent implements ExceptionHandlerAgent {
        protected boolean mHandleByDefault = false;

        public abstract boolean filter(Throwable ex);

        @Override
        public void setHandleByDefault(boolean handleByDefault) {
            this.mHandleByDefault = handleByDefault;
        }

        @Override
        public boolean uncaughtException(Thread thread, Throwable throwable) {
            return filter(throwable);
        }
    }

    private static class WaitInitObservable extends Observable {
        void notifyInit(Object arg) {
            setChanged();
            notifyObservers(arg);
        }
    }

    public LauncherApplicationAgent() {
    }

    public LauncherApplicationAgent(Application application, Object bundleContext) {
        this.mContext = application;
        this.mBundleContext = bundleContext;
        this.mMicroApplicationContext = new MicroApplicationContextImpl();
        this.mMicroApplicationContext.attachContext(application);
        sInstance = this;
    }

    public static LauncherApplicationAgent getInstance() {
        return sInstance;
    }

    /**
     * The observer is told when the framework's init is done.
     */
    public static void addWaitInitObserver(Observer observer) {
        sWaitInitObservable.addObserver(observer);
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return mMicroApplicationContext;
    }

    public Application getApplicationContext() {
        return mContext;
    }

    /**
     * Null when the launcher handed over no BundleContext.
     */
    public BundleContext getBundleContext() {
        return mBundleContext instanceof BundleContext ? (BundleContext) mBundleContext : null;
    }

    /**
     * The bundles loaded only on demand, by name.
     */
    public Map getLazyBundles() {
        return mLazyBundles;
    }

    public Context getBaseContext() {
        return mContext.getBaseContext();
    }

    public String getPackageName() {
        return mContext.getPackageName();
    }

    public File getFilesDir() {
        return mContext.getFilesDir();
    }

    public ContentResolver getContentResolver() {
        return mContext.getContentResolver();
    }

    public PackageManager getPackageManager() {
        return mContext.getPackageManager();
    }

    public SharedPreferences getSharedPreferences(String name, int mode) {
        return mContext.getSharedPreferences(name, mode);
    }

    public Object getSystemService(String name) {
        return mContext.getSystemService(name);
    }

    public void setExceptionHandlerAgent(ExceptionHandlerAgent agent) {
        this.mExceptionHandlerAgent = agent;
    }

    /**
     * A process name matches by case-sensitive prefix; the one excluded name is compared ignoring
     * case. A null name throws NullPointerException.
     */
    public boolean patternHost(String patternProcess) {
        return (patternProcess.startsWith("com.vladium") || patternProcess.startsWith("com.taobao.tcc") || (patternProcess
                .startsWith("com.eg.android.AlipayGphone") && !patternProcess
                .equalsIgnoreCase("com.eg.android.AlipayGphone.wxapi.WXEntryActivity")))
                || patternProcess
                        .startsWith("com.alipay.android.phone.automation.testui.MainTestActivity");
    }

    /**
     * Only stores the application and always returns false.
     */
    public boolean preInit(Application context, String process, boolean isMainProcess) {
        this.mContext = context;
        return false;
    }

    /**
     * Runs in a preload launch, before preInit.
     */
    public void preload() {
    }

    /**
     * Puts the framework's handler in front of the default uncaught exception handler: the agents
     * registered with the context come first, then this agent's ExceptionHandlerAgent.
     */
    public void preInit() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                if (mMicroApplicationContext.handleUncaughtException(thread, throwable)) {
                    return;
                }
                ExceptionHandlerAgent agent = mExceptionHandlerAgent;
                if (agent != null) {
                    try {
                        if (agent.uncaughtException(thread, throwable)) {
                            return;
                        }
                    } catch (Throwable t) {
                        Log.w(TAG, t);
                    }
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /**
     * Registers the framework's common services (the class that the manifest names under
     * agent.commonservice.load), then the descriptions of every bundle's MetaInfo; lazy bundles are
     * left for loadBundle.
     */
    public void init() {
        loadCommonServices();
        BundleContext bundleContext = getBundleContext();
        if (bundleContext == null) {
            return;
        }
        Collection<String> bundleNames = bundleContext.getAllBundleNames();
        if (bundleNames == null) {
            return;
        }
        for (String bundleName : bundleNames) {
            if (mLazyBundles.containsKey(bundleName)) {
                continue;
            }
            DescriptionManager.getInstance().loadBundleMetaInfos(bundleContext, bundleName);
        }
    }

    private void loadCommonServices() {
        if (mContext == null) {
            return;
        }
        try {
            ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            String loader = info.metaData == null ? null : info.metaData.getString("agent.commonservice.load");
            if (loader != null) {
                DescriptionManager.getInstance().registerMetaInfo(mContext.getPackageName(), (BaseMetaInfo) Class.forName(loader).newInstance(), getClass().getClassLoader());
            }
        } catch (Throwable t) {
            Log.w(TAG, "common services not loaded", t);
        }
    }

    /**
     * Runs once the launcher has booted and told its boot observers, right before loadServices.
     */
    public void postLoad() {
    }

    /**
     * Creates the services that are not lazy.
     */
    public void loadServices() {
        mMicroApplicationContext.loadServices();
    }

    public void restoreState(boolean isInited) {
    }

    /**
     * Init is done: tells the observers that waited for it and starts the INITED pipeline.
     */
    public void postInit() {
        sWaitInitObservable.notifyInit(Boolean.FALSE);
        mMicroApplicationContext.getPipelineByName("com.alipay.mobile.framework.INITED").start();
    }

    public void recover() {
    }

    public void onLowMemory() {
    }

    /**
     * Ends the running apps and the services.
     */
    public void onTerminate() {
        mMicroApplicationContext.exit();
    }
}
