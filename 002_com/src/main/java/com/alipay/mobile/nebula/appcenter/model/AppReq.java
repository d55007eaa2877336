package com.alipay.mobile.nebula.appcenter.model;

/**
 * A request to the app center for app packages: the query (product id to version), the
 * environment and channel, the bundle asking, and how the open-platform request is made.
 */
public class AppReq {
    public String query;
    public String env;
    public String channel;
    public String bundleid;
    public String stableRpc;
    public int openPlatReqMode;
}
