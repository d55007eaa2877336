// Stand-in for the WeChat share SDK's API handle (not served by any registry under this package).
// Only the members the project calls, in both the obfuscated names (a, b) and the plain ones.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean a(String appId);

    boolean a();

    boolean b();

    boolean a(BaseReq req);

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
