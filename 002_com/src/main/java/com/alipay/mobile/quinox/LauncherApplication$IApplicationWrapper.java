package com.alipay.mobile.quinox;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Observer;

/**
 * Launcher application operations used through this interface. Getters typed Object are cast to
 * concrete types by callers such as BundleContext, so a mismatched return type fails only at the
 * caller's cast.
 */
public interface LauncherApplication$IApplicationWrapper {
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

    void recover();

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
