/*
 * Reports whether the com.tencent.mm package is installed by asking PackageManager for its package
 * info.
 */
package com.alipay.android.shareassist.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PackageManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class WeixinUtils {
    public static final boolean isWeixinInstalled(Context context) {
        PackageInfo packageInfo = null;
        if (context == null) {
            LoggerFactory.getTraceLogger().info("WeixinUtils", "isWXAppInstalled context is null");
            return true;
        } else {
            try {
                // NameNotFoundException means the package is not installed.
                packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES);
            } catch (NameNotFoundException e) {
                return false;
            }
        }
        // A returned PackageInfo means the package is present. The signature data requested
        // through GET_SIGNATURES is never examined.
        if (packageInfo != null) {
            return true;
        }
        return false;
    }
}
