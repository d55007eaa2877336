package com.alipay.mobile.nebula.appcenter.rpcblacklist;

/**
 * Asks an H5 app to update before an RPC it calls may run: the app id, the nebula package version
 * and the open platform version it must reach, and the url to show while updating.
 */
public class H5RpcUpdateResponse {
    public String aid;
    public String wantNebulaVersion;
    public String wantOpenVersion;
    public String url;
}
