package com.alipay.mobile.quinox;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.multidex.MultiDex;

import com.alipay.mobile.quinox.perfhelper.PerformanceHelper;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.concurrent.CountDownLatch;

/**
 * Installs the secondary dex files into the application's class loader on a VM without built-in
 * multidex. The install runs at most once; waitForInstall blocks until it has finished. With the
 * dex optimize hook enabled, the native hook is held around the install; the "hookoptstart" mark
 * stays set in perf_preferences when the process dies inside it, so the next start reports it.
 */
public class ClassLoaderInstaller {
    private static final String TAG = "QuinoxMultiDex";
    private static final String SP_PERF = "perf_preferences";
    private static final String KEY_INSTALLED = "quinox_multidex_installed_";

    public final LauncherApplication application;
    /**
     * Time the install took in ms, 0 until it has run.
     */
    public long multiDexInstallTime;
    /**
     * Read from perf_preferences "hookoptenabled".
     */
    public final boolean hookDvmOptimizeOptEnabled;

    private final CountDownLatch installLatch = new CountDownLatch(1);
    private boolean installed;
    private boolean hooked;

    public ClassLoaderInstaller(LauncherApplication application) {
        this.application = application;
        this.hookDvmOptimizeOptEnabled = perfPreferences().getBoolean("hookoptenabled", false);
    }

    private SharedPreferences perfPreferences() {
        return SharedPreferenceUtil.getInstance().getSharedPreferences(application, SP_PERF, 0);
    }

    private String installedKey() {
        try {
            return KEY_INSTALLED + application.getPackageManager().getPackageInfo(application.getPackageName(), 0).lastUpdateTime;
        } catch (Throwable t) {
            return KEY_INSTALLED;
        }
    }

    /**
     * Installs at once when this apk's dex files were already extracted by an earlier start;
     * false means the install still has to run (installClassLoader).
     */
    public boolean tryInstall() {
        if (perfPreferences().getBoolean(installedKey(), false)) {
            installClassLoader(null);
            return true;
        }
        return false;
    }

    /**
     * Installs into the application's class loader; the argument is the loader callers want it
     * in, null for the application's own.
     */
    public void installClassLoader(ClassLoader classLoader) {
        synchronized (this) {
            if (installed) {
                return;
            }
            long start = SystemClock.elapsedRealtime();
            try {
                TraceLogger.d(TAG, "install() begin, classLoader=" + (classLoader == null ? application.getClassLoader() : classLoader));
                MultiDex.install(application);
                perfPreferences().edit().putBoolean(installedKey(), true).commit();
            } catch (Throwable t) {
                TraceLogger.w(TAG, "install() failed", t);
            } finally {
                multiDexInstallTime = SystemClock.elapsedRealtime() - start;
                installed = true;
                if (hooked) {
                    releaseHook();
                }
                installLatch.countDown();
                TraceLogger.d(TAG, "install() end, cost " + multiDexInstallTime + " ms");
            }
        }
    }

    public void install(ClassLoader classLoader) {
        installClassLoader(classLoader);
    }

    public void waitForInstall() {
        try {
            installLatch.await();
        } catch (InterruptedException e) {
            TraceLogger.w(TAG, e);
        }
    }

    public void waitForInstallMultiDex() {
        waitForInstall();
    }

    /**
     * Holds the native dex optimize hook until the install ends.
     */
    public void installHook(String processName) {
        if (!hookDvmOptimizeOptEnabled) {
            return;
        }
        try {
            perfPreferences().edit().putBoolean("hookoptstart", true).commit();
            PerformanceHelper.startHookOpt();
            hooked = true;
            TraceLogger.i(TAG, "installHook(" + processName + ")");
        } catch (Throwable t) {
            TraceLogger.w(TAG, "installHook(" + processName + ") failed", t);
        }
    }

    public void hookDvmForProcess(String processName) {
        installHook(processName);
    }

    private void releaseHook() {
        try {
            PerformanceHelper.stopHookOpt();
            perfPreferences().edit().putBoolean("hookoptstart", false).commit();
        } catch (Throwable t) {
            TraceLogger.w(TAG, "stopHookOpt failed", t);
        }
        hooked = false;
    }
}
