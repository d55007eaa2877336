/*
 * Plain serializable request for creating an SSO token. It carries both token strings, device
 * identifiers, product and user details, and an untyped map of extra parameters.
 */
package com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model;

import java.io.Serializable;
import java.util.Map;

public class CreateSsoTokenRequest implements Serializable {
    public String   taobaoSsoToken;
    public String   alipaySsoToken;

    public String   did;

    public String   productId;
    public String   productVersion;
    public String   systemType;

    public String   userId;

    public String   imei;
    public String   imsi;

    public String   deviceId;

    public String   apdid;

    public Map      externParam;
}
