package com.alipay.mobile.rome.longlinkservice.syncmodel;

import java.util.HashMap;

/**
 * Where the sync link connects and who the client is.
 */
public class SyncInitInfo {

    public String host;
    public String port;
    public boolean isUseSSL;
    public String verifyInfo;
    public String appName;
    public String productId;
    public String productVersion;
    public String deviceId;
    public HashMap extParaMap;
}
