/*
 * Reads the command class name stored in an APK archive's manifest metadata, and checks whether
 * the host app runs under either wallet package name.
 */
package com.alipay.android.phone.mobilesdk.cmd.apkcmdtools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CommandUtil {

    /**
     * Parses the archive without installing it. A null PackageInfo or a missing metaData bundle
     * throws, and the error is logged with the path, so callers get null on any failure.
     */
    public static String fetchCommandClassPath(Context context, String apkFilePath) {
        try {
            //获取path代表包的metadata
            PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(apkFilePath,
                    PackageManager.GET_META_DATA);
            if (pkgInfo != null) {
                Bundle metaData = pkgInfo.applicationInfo.metaData;
                return metaData.getString(CommandConstans.COMMAND_CLASS_FULLPATH);
            }
            throw new RuntimeException("get package Error.");
        } catch (Throwable e) {
            CommandLogUtil.logE(CommandConstans.TAG_UTIL, e, "load apk:", apkFilePath);
            return null;
        }
    }

    public static boolean isInWallet() {
        // This needs CommandConfig to already hold a context.
        if (CommandConstans.WALLET_PACKAGE_NAME.equalsIgnoreCase(CommandConfig.getContext()
                .getPackageName())
                || CommandConstans.WALLET_PACKAGE_NAMERC.equalsIgnoreCase(CommandConfig
                        .getContext().getPackageName())) {
            return true;
        }
        return false;
    }
}
