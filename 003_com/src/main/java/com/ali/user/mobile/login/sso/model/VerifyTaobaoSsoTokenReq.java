package com.ali.user.mobile.login.sso.model;

import java.io.Serializable;

/**
 * Request of verifyTaobaoSsoToken: the shared token with its nick, and the device data that
 * tokenSign signs.
 */
public class VerifyTaobaoSsoTokenReq implements Serializable {

    public String taobaoNick;
    public String taobaoSSoToken;
    public String deviceId;
    public String timeStamp;
    public String imei;
    public String imsi;
    public String tokenSign;
    public String sdkVersion;
    public String productId;
    public String productVersion;

}
