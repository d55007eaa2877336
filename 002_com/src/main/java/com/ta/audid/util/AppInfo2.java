/*
 * Reads facts about the running app from the PackageManager and ActivityManager: its package name,
 * version name, target SDK and current process name, plus a check on the platform version. Each
 * lookup catches its own failure and falls back to null, 0 or an empty string instead of throwing.
 * The package name and version name both come from one shared PackageInfo lookup.
 */
package com.ta.audid.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;

public class AppInfo2 {

    /**
     * 获取当前应用的packageInfo
     */
    private static PackageInfo getPackageInfo2(Context context) {
        // Stays null when the lookup throws, so each caller must check for null before reading
        // fields.
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    16384);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * True only on platform levels below 23 (M). For example, level 22 gives true and level 23
     * gives false.
     */
    public static Boolean isPreMarshmallow() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when the package cannot be found, so 0 means the value is unknown rather than a
     * real target level.
     */
    public static int getTargetSdkVersion(Context context) {
        int sdkVersion = 0;
        try {
            sdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return sdkVersion;
    }

    /**
     * Finds the running-process entry whose pid matches this process and returns its name. Returns
     * null when there is no match, or when any exception occurs, such as a null process list
     * breaking the loop.
     */
    public static String getCurProcessName(Context context) {
        try {
            int mPid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == mPid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取当前的packageName
     */
    public static String getPackageName(Context context) {
        // Falls back to an empty string when the PackageInfo lookup fails.
        String packageName = "";
        PackageInfo packageInfo = getPackageInfo2(context);
        if (packageInfo != null) {
            packageName = packageInfo.packageName;
        }
        return packageName;
    }

    /**
     * 获取versionname
     */
    public static String getVersionName(Context context) {
        // Falls back to an empty string when the PackageInfo lookup fails.
        String versionName = "";
        PackageInfo packageInfo = getPackageInfo2(context);
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        return versionName;
    }

}
