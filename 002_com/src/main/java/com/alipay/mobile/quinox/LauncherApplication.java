package com.alipay.mobile.quinox;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.SystemClock;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Observer;

/**
 * The application class that Android starts. It hands its startup and its Context overrides to
 * the IApplicationWrapper (quinox's LauncherApplicationWrapper), which in turn sets up the
 * framework's LauncherApplicationAgent; the getSuper and super methods reach Application's own
 * behaviour for the wrapper.
 */
public class LauncherApplication extends Application {
    private static final String WRAPPER_CLASS = "com.alipay.mobile.quinox.application.LauncherApplicationWrapper";
    private static LauncherApplication sInstance;
    /** elapsedRealtime when this process's application object was made. */
    public long mCurrentProcessStartupTime = SystemClock.elapsedRealtime();
    /** Set by the wrapper once the multidex install is done. */
    public boolean isInstallMultiDex;
    private IApplicationWrapper mWrapper;

    /**
     * Launcher application operations used through this interface. Getters typed Object are cast to
     * concrete types by callers such as BundleContext, so a mismatched return type fails only at the
     * caller's cast.
     */
    public interface IApplicationWrapper {
        void addBootListener(Observer observer);

        void addChromeResources(String str, AssetManager assetManager, Method method);

        void addListener(Observer observer);

        void attachBaseContext(Context context);

        boolean bindService(Intent intent, ServiceConnection serviceConnection, int i);

        boolean bootFinish();

        void cleanPatches();

        void clearCachedBundleResources();

        String getAgentActivity();

        String getAgentActivityLayout();

        AssetManager getAssets();

        /**
         * Callers cast the result. The interface itself fixes no type.
         */
        Object getBundleContext();

        Object getBundleManager();

        Object getBundlesManager();

        File getCacheDir();

        File getExternalCacheDir();

        File getExternalFilesDir(String str);

        File getFilesDir();

        /**
         * BundleContext casts this result to HostClassLoader.
         */
        Object getHostClassLoader();

        Handler getMainHandler();

        Resources getOldResources();

        Object getProcessInfo();

        Resources getResources();

        /**
         * BundleContext casts this result to BundleResourceProvider.
         */
        Object getResourcesManager();

        SharedPreferences getSharedPreferences(String str, int i);

        Object getTarget();

        Resources.Theme getTheme();

        boolean isDebug();

        boolean isHacked();

        boolean isMainProcess();

        void onConfigurationChanged(Configuration configuration);

        void onCreate();

        void onHostResourcesCreated(Resources resources);

        void onLowMemory();

        void onTerminate();

        void recover() throws Exception;

        void removeBootListener(Observer observer);

        void removeListener(Observer observer);

        void retryHookDvm();

        void setFirstClass(String str);

        void setHacked(boolean z);

        void setLocaleToApplicationResources(Locale locale);

        void setLocaleToResources(Resources resources);

        void setTheme(int i);

        boolean setupInstrumentation();

        void setupResources(boolean z);

        ComponentName startService(Intent intent);

        void stopHookDvm(boolean z);
    }

    public LauncherApplication() {
        sInstance = this;
    }

    public static LauncherApplication getInstance() {
        return sInstance;
    }

    /**
     * Builds the wrapper; a build without it can't start.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            mWrapper = (IApplicationWrapper) Class.forName(WRAPPER_CLASS)
                    .getConstructor(LauncherApplication.class).newInstance(this);
        } catch (Exception e) {
            throw new RuntimeException("can't create " + WRAPPER_CLASS, e);
        }
        mWrapper.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWrapper.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mWrapper.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mWrapper.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mWrapper.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        return mWrapper == null ? super.getResources() : mWrapper.getResources();
    }

    @Override
    public AssetManager getAssets() {
        return mWrapper == null ? super.getAssets() : mWrapper.getAssets();
    }

    @Override
    public Resources.Theme getTheme() {
        return mWrapper == null ? super.getTheme() : mWrapper.getTheme();
    }

    @Override
    public void setTheme(int resid) {
        if (mWrapper == null) {
            super.setTheme(resid);
        } else {
            mWrapper.setTheme(resid);
        }
    }

    @Override
    public File getCacheDir() {
        return mWrapper == null ? super.getCacheDir() : mWrapper.getCacheDir();
    }

    @Override
    public File getExternalCacheDir() {
        return mWrapper == null ? super.getExternalCacheDir() : mWrapper.getExternalCacheDir();
    }

    @Override
    public File getExternalFilesDir(String type) {
        return mWrapper == null ? super.getExternalFilesDir(type) : mWrapper.getExternalFilesDir(type);
    }

    @Override
    public File getFilesDir() {
        return mWrapper == null ? super.getFilesDir() : mWrapper.getFilesDir();
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return mWrapper == null ? super.getSharedPreferences(name, mode) : mWrapper.getSharedPreferences(name, mode);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return mWrapper == null ? super.bindService(service, conn, flags) : mWrapper.bindService(service, conn, flags);
    }

    @Override
    public ComponentName startService(Intent service) {
        return mWrapper == null ? super.startService(service) : mWrapper.startService(service);
    }

    public Resources getSuperResources() {
        return super.getResources();
    }

    public AssetManager getSuperAssets() {
        return super.getAssets();
    }

    public Resources.Theme getSuperTheme() {
        return super.getTheme();
    }

    public void setSuperThemeId(int resid) {
        super.setTheme(resid);
    }

    public File getSuperCacheDir() {
        return super.getCacheDir();
    }

    public File getSuperExternalCacheDir() {
        return super.getExternalCacheDir();
    }

    public File getSuperExternalFilesDir(String type) {
        return super.getExternalFilesDir(type);
    }

    public File getSuperFilesDir() {
        return super.getFilesDir();
    }

    public SharedPreferences getSuperSharedPerferences(String name, int mode) {
        return super.getSharedPreferences(name, mode);
    }

    public boolean superBindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(service, conn, flags);
    }

    public ComponentName superStartService(Intent service) {
        return super.startService(service);
    }

    public Resources getOldResources() {
        return mWrapper.getOldResources();
    }

    public Object getBundleManager() {
        return mWrapper.getBundleManager();
    }

    public Object getHostClassLoader() {
        return mWrapper.getHostClassLoader();
    }

    public Object getResourcesManager() {
        return mWrapper.getResourcesManager();
    }

    public Object getProcessInfo() {
        return mWrapper.getProcessInfo();
    }

    /**
     * The framework's LauncherApplicationAgent, once the wrapper has built it.
     */
    public Object getTarget() {
        return mWrapper.getTarget();
    }

    public Handler getMainHandler() {
        return mWrapper.getMainHandler();
    }

    public boolean bootFinish() {
        return mWrapper.bootFinish();
    }

    public boolean isDebug() {
        return mWrapper.isDebug();
    }

    public boolean isMainProcess() {
        return mWrapper.isMainProcess();
    }

    public void setupResources(boolean force) {
        mWrapper.setupResources(force);
    }

    public void setFirstClass(String className) {
        mWrapper.setFirstClass(className);
    }

    public void stopHookDvm(boolean stop) {
        mWrapper.stopHookDvm(stop);
    }

    public String getAgentActivity() {
        return mWrapper.getAgentActivity();
    }

    public String getAgentActivityLayout() {
        return mWrapper.getAgentActivityLayout();
    }

    public void addListener(Observer observer) {
        mWrapper.addListener(observer);
    }

    public void removeListener(Observer observer) {
        mWrapper.removeListener(observer);
    }

    public void addBootListener(Observer observer) {
        mWrapper.addBootListener(observer);
    }

    public void removeBootListener(Observer observer) {
        mWrapper.removeBootListener(observer);
    }
}
