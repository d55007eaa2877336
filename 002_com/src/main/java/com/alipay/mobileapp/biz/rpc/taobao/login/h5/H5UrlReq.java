/*
 * Serializable lookup request of public string fields; each stays null until a caller sets it,
 * since there is no constructor or default.
 */
package com.alipay.mobileapp.biz.rpc.taobao.login.h5;

import java.io.Serializable;

public class H5UrlReq  implements Serializable {
    public String      logonId;
    public String      loginIdHiddened;
    public String      devKeySet;
    public String      sdkVersions;
    public String      rdsInfo;
    public String      wa;
    public String      umidToken;
    public String      scene;
    public String      serviceId;
    public String      apdId;
    public String      appId;
    public String      appKey;
    public String      callbackUrl;
}
