package com.alibaba.wlc.service.app.bean;

import java.util.List;

/**
 * App Basic Information Object
 */
public class ApkInfo {
    /**
     * app package name
     */
    public String pkgName;
    /**
     * app file md5
     */
    public String md5;
    /**
     * app version number
     */
    public int versionCode;
    /**
     * apk version name
     */
    public String versionName;
    /**
     * app certificate pubkeys
     */
    public List certPubkeys;
    /**
     * app certificate sha1h list
     */
    public List certSha1s;
    /**
     * whether app is installed
     */
    public boolean installed;
    /**
     * dex files sha256
     */
    public List dexHashList;
    /**
     * app all sha256
     */
    public String appSha256;
    /**
     * app activities
     */
    public List activities;
    /**
     * app services
     */
    public List services;
    /**
     * app receivers
     */
    public List receivers;
    /**
     * app permissions
     */
    public List permissions;
    /**
     * app providers
     */
    public List providers;
}
