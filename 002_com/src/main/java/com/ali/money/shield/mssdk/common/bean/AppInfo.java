/*
 * Plain holder of one app's package, version, install, uninstall, digest and size details as
 * public fields.
 */
package com.ali.money.shield.mssdk.common.bean;

public class AppInfo {
    public String pkgname;
    public String vername;
    public int vercode;
    public String appname;
    public String installtime;
    public String uninstalltime;
    public String apkmd5;
    public String certmd5;
    public long size;
    public String extra;
}
