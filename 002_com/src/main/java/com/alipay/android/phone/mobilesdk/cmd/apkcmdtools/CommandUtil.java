package com.alipay.android.phone.mobilesdk.cmd.apkcmdtools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Instruction tool<br>
 */
public class CommandUtil {

    /**
     * Get the main class of the instruction in the apk file
     * 
     * @param context
     * @param apkPath apk file path
     * @return classPath The path of the main entry class of the instruction in the apk file
     */
    public static String fetchCommandClassPath(Context context, String apkPath) {
        String classPath = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA);
            // Throwing sends an unreadable archive down the same log-and-return-null path.
            if (packageInfo == null) {
                throw new RuntimeException("get package Error.");
            }
            // A missing applicationInfo, metaData or class_path entry yields null; the catch below
            // logs any failure, so callers must check for null rather than catch.
            classPath = packageInfo.applicationInfo.metaData.getString("class_path");
        } catch (Throwable e) {
            CommandLogUtil.logE("util", e, "load apk:", apkPath);
        }
        return classPath;
    }
    
    public static boolean isInWallet(){
    	String packName = CommandConfig.getContext().getPackageName();
    	// Package names are compared ignoring case.
    	if("com.eg.android.AlipayGphone".equalsIgnoreCase(packName) || "com.eg.android.AlipayGphoneRC".equalsIgnoreCase(packName)){
    		return true;
    	}
    	return false;
    }
}
