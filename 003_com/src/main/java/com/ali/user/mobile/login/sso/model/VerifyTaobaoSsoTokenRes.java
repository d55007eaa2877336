package com.ali.user.mobile.login.sso.model;

import java.io.Serializable;

/**
 * Result of verifyTaobaoSsoToken. On success it carries the account to offer for login and the
 * token that logs it in.
 */
public class VerifyTaobaoSsoTokenRes implements Serializable {

    public boolean success;
    public String resultCode;
    public String taobaoNick;
    public String headImg;
    public String loginToken;
    public boolean directLogin;

}
