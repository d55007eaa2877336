/*
 * String key constants; the first nine equal AppInfo's field names, for example PKG_NAME is
 * pkgname, while AppInfo.extra has no key.
 */
package com.ali.money.shield.mssdk.common.bean;

public class Fields {
    public static final String PKG_NAME = "pkgname";
    public static final String VERSION_NAME = "vername";
    public static final String VERSION_CODE = "vercode";
    public static final String APP_NAME = "appname";
    public static final String INSTALL_TIME = "installtime";
    public static final String UNINSTALL_TIME = "uninstalltime";
    public static final String APK_MD5 = "apkmd5";
    public static final String CERT_MD5 = "certmd5";
    public static final String SIZE = "size";

    /**
     * These two keys have no counterpart among the AppInfo fields.
     */
    public static final String ONLINE_INDEX = "onlineIndex";
    public static final String DAILY_INDEX = "dailyIndex";
}
