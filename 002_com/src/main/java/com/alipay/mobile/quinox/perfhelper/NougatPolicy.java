/*
 * Asks the system, on Android N and later, to compile this app's own package ahead of time with
 * the "speed" filter, and records the outcome. fullCompile keeps its state in the private
 * "nougat_full_compile" preferences: the last seen version code, the compile result (1 success, 2
 * failure) and the time of the last attempt. A version code higher than the stored one clears the
 * result and the time, so each new version gets one fresh attempt. Both the compile and
 * clearCompileData reach the package manager service through getPackageManagerService. Both report
 * through logPerformance under the "fullcompile" category.
 */
package com.alipay.mobile.quinox.perfhelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class NougatPolicy {
    // Obtains the system package manager service (IPackageManager) through ActivityThread.
    private static Object getPackageManagerService() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getPackageManager is static, so invoke takes null as its target and an empty argument
        // array.
        Method declaredMethod = Class.forName("android.app.ActivityThread").getDeclaredMethod("getPackageManager", new Class[0]);
        return declaredMethod.invoke(null, new Object[0]);
    }

    /**
     * Builds a performance record from the "fullcompile" category, the given action, result and
     * custom text and an empty map, then flushes the logger. Any failure is only logged as a
     * warning, so callers never see it.
     */
    private static void logPerformance(String actionName, String result, String custom) {
        try {
            String str = "fullcompile";
            HashMap map = new HashMap<>();
            MonitorLogger.performance(MonitorLogger.invokePerformanceBuilder(MonitorLogger.createPerformanceBuilderObject(), str, actionName, result, custom, map));
            MonitorLogger.flush(false);
        } catch (Throwable th) {
            TraceLogger.w("NougatPolicy", th);
        }
    }

    // Asks the package manager to dexopt this package with the "speed" compiler filter.
    private static boolean runFullCompile(Context context) {
        boolean z;
        try {
            Object packageManagerService = getPackageManagerService();
            // With no service there is nothing to call, so the result is false.
            if (packageManagerService == null) {
                TraceLogger.e("NougatPolicy", "can not found package service");
                z = false;
                return z;
            }
            Class cls = packageManagerService.getClass();
            String str = "performDexOptMode";
            Class[] clsArr = new Class[4];
            Class cls2 = String.class;
            clsArr[0] = cls2;
            Class cls3 = Boolean.TYPE;
            clsArr[1] = cls3;
            clsArr[2] = cls2;
            clsArr[3] = cls3;
            // getDeclaredMethod searches only the service's own runtime class for
            // performDexOptMode(String, boolean, String, boolean); if it is not found, the
            // exception ends in the catch below and the result is false.
            Method declaredMethod = cls.getDeclaredMethod(str, clsArr);
            Object[] objArr = new Object[4];
            objArr[0] = context.getPackageName();
            objArr[1] = Boolean.valueOf(false);
            objArr[2] = "speed";
            objArr[3] = Boolean.valueOf(true);
            // Arguments are the package name, false, the "speed" filter and true; the returned
            // Boolean becomes the result.
            z = ((Boolean) declaredMethod.invoke(packageManagerService, objArr)).booleanValue();
            return z;
        } catch (Throwable th) {
            TraceLogger.i("NougatPolicy", "fullCompile failed:", th);
            z = false;
            return z;
        }
    }

    /**
     * Calls performDexOpt(String, boolean, int, boolean) on the service with the package name,
     * false, 2 and true, and returns its Boolean. Any failure, including a null service, ends in
     * the catch and gives false.
     */
    public static boolean clearCompileData(Context context) {
        boolean booleanValue;
        try {
            Object packageManagerService = getPackageManagerService();
            Class cls = packageManagerService.getClass();
            String str = "performDexOpt";
            Class[] clsArr = new Class[4];
            Class cls2 = String.class;
            clsArr[0] = cls2;
            Class cls3 = Boolean.TYPE;
            clsArr[1] = cls3;
            Class cls4 = Integer.TYPE;
            clsArr[2] = cls4;
            clsArr[3] = cls3;
            Method declaredMethod = cls.getDeclaredMethod(str, clsArr);
            Object[] objArr = new Object[4];
            objArr[0] = context.getPackageName();
            objArr[1] = Boolean.valueOf(false);
            objArr[2] = Integer.valueOf(2);
            objArr[3] = Boolean.valueOf(true);
            booleanValue = ((Boolean) declaredMethod.invoke(packageManagerService, objArr)).booleanValue();
        } catch (Throwable th) {
            TraceLogger.i("NougatPolicy", "clear compile data failed", th);
            booleanValue = false;
        }
        // The outcome is logged as "clearcompile" with "1" or "0", on success and on failure
        // alike.
        logPerformance("clearcompile", booleanValue ? "1" : "0", "");
        return booleanValue;
    }

    /**
     * Does nothing for a null context or below API level 24 (N).
     */
    public static void fullCompile(Context appContext) {
        if (appContext != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String str = "NougatPolicy";
                String str2 = "full_compile_version_code";
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("nougat_full_compile", Context.MODE_PRIVATE);
                // A stored value of -1 means no version has been recorded yet.
                int i2 = sharedPreferences.getInt(str2, -1);
                int i;
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    String packageName = appContext.getPackageName();
                    i = packageManager.getPackageInfo(packageName, 0).versionCode;
                    // On the first run only the version is stored; an equal or lower version
                    // leaves the saved state as it is.
                    if (i2 == -1) {
                        sharedPreferences.edit().putInt(str2, i).commit();
                    } else if (i > i2) {
                        // A newer version resets the previous compile state.
                        sharedPreferences.edit().putInt(str2, i).remove("full_compile_result").remove("last_full_compile_time").commit();
                    }
                } catch (Throwable th) {
                    // Without a version code the method logs "upgrade" and stops before any
                    // compile.
                    TraceLogger.e("NougatPolicy", "get package info error");
                    logPerformance("upgrade", "", "");
                    return;
                }
                TraceLogger.i("NougatPolicy", "try trigger full compile in background thread, lastVer:" + i2 + ", currentVer: " + i);
                // Only result 1 stops here. A stored 2 (failure) passes, but the time check below
                // still blocks a retry for the same version.
                if (sharedPreferences.getInt("full_compile_result", -1) == 1) {
                    TraceLogger.i("NougatPolicy", "full compile has succeed, do not need compile again");
                    logPerformance("duplicate", "", "");
                    return;
                }
                String str3 = "last_full_compile_time";
                long j = -1;
                long j2 = sharedPreferences.getLong(str3, j);
                long currentTimeMillis = System.currentTimeMillis();
                // The time is written before the check and before compiling. First call: the
                // stored value is -1, so it proceeds. Any later call for the same version reads a
                // real time, logs "triggeronce" and returns.
                sharedPreferences.edit().putLong(str3, currentTimeMillis).commit();
                if (j2 != j) {
                    TraceLogger.i("NougatPolicy", "full compile can only trigger once now");
                    logPerformance("triggeronce", "", "");
                    return;
                }
                // j now holds the elapsed-realtime start used to measure the cost of the compile.
                j = SystemClock.elapsedRealtime();
                // The compile runs on the calling thread, so this method returns only after it
                // finishes.
                boolean runFullCompile = runFullCompile(appContext);
                String str4 = "result";
                String resultFlag = runFullCompile ? "1" : "0";
                logPerformance(str4, resultFlag, "");
                str3 = "full_compile_result";
                SharedPreferences.Editor edit = sharedPreferences.edit();
                int i4;
                // Success is stored as 1 and failure as 2; only 1 is treated as done by the
                // earlier check.
                if (runFullCompile) {
                    i4 = 1;
                } else {
                    i4 = 2;
                }
                edit.putInt(str3, i4).commit();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("full compile ");
                String str5 = runFullCompile ? "success" : "fail";
                stringBuilder.append(str5);
                stringBuilder.append(", cost: ");
                // The cost is in milliseconds of elapsed realtime.
                stringBuilder.append(SystemClock.elapsedRealtime() - j);
                TraceLogger.i(str, stringBuilder.toString());
                return;
            }
            return;
        }
    }
}
