package com.taobao.updatecenter.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;

import java.io.File;

/**
 * The package name, version and meta-data that a patch file (an apk) declares.
 */
public class ApkInfo {
    public String packageName;
    public int versionCode;
    public String versionName;
    public Bundle metaData;

    /**
     * Read through the package manager; null when the file is missing or is no package it can read.
     */
    public static ApkInfo parse(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        PackageManager pm = AlipayApplication.getInstance().getApplicationContext().getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_META_DATA);
        if (pi == null) {
            return null;
        }
        ApkInfo info = new ApkInfo();
        info.packageName = pi.packageName;
        info.versionCode = pi.versionCode;
        info.versionName = pi.versionName;
        info.metaData = pi.applicationInfo == null ? null : pi.applicationInfo.metaData;
        return info;
    }
}
