package com.alipay.android.phone.offlinepay.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * What the offline pay code tells about the phone and the app: the model and the Android SDK level
 * (which NFC whitelists match on), and the app's version name (sent with the RPC parameters).
 */
public class ClientUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * An app that can't read its own package info reports an empty version name.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
