package com.ali.money.shield.mssdk.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Looks up installed packages through the PackageManager. A package that is not installed gives
 * null (or false), and the failure is logged.
 */
public class PackagesUtil {
    private static final String TAG = "PackagesUtil";

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.info(TAG, "not installed: " + packageName);
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    /**
     * The MD5 of the installed package's signatures (MD5Util.signatureMD5), or null when the
     * package is not installed.
     */
    public static String getSignatureMD5ForInstalled(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return MD5Util.signatureMD5(info.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.info(TAG, "not installed: " + packageName);
            return null;
        }
    }
}
