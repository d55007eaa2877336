package com.ali.user.mobile.login.sso.model;

import java.io.Serializable;

/**
 * Request of createSsoToken: the logged-in user, this device and product, and the SSO tokens that
 * the two apps currently share (each null when that app shares none).
 */
public class CreateSsoTokenRequest implements Serializable {

    public String userId;
    public String deviceId;
    public String productId;
    public String productVersion;
    public String imei;
    public String imsi;
    public String systemType;
    public String did;
    public String apdid;
    public String alipaySsoToken;
    public String taobaoSsoToken;

}
