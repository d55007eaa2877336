package com.alipay.mobile.nebula.appcenter.model;

import java.io.Serializable;
import java.util.Map;

/**
 * An H5 app as the app center records it: id, version, names, package and url facts, and its
 * extension info (as a map and as JSON text).
 */
public class AppInfo implements Serializable {
    public String app_id;
    public String version;
    public String name;
    public String app_dsec;
    public String icon_url;
    public String vhost;
    public String sub_url;
    public String fallback_base_url;
    public String third_platform;
    public String nbl_id;
    public String package_nick;
    public String nbAppType;
    public Map<String, String> extend_info;
    public String extend_info_jo;
    public long size;
    public int app_channel;
    public int auto_install;

    @Override
    public String toString() {
        return "AppInfo{app_id=" + app_id + ", version=" + version + ", name=" + name + ", nbAppType=" + nbAppType
                + ", vhost=" + vhost + ", sub_url=" + sub_url + ", size=" + size + ", app_channel=" + app_channel + "}";
    }
}
