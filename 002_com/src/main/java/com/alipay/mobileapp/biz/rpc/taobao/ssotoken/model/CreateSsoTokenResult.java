/*
 * Serializable reply to createSsoToken: a success flag plus the login id, nickname and both token
 * strings.
 */
package com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model;

import java.io.Serializable;

public class CreateSsoTokenResult implements Serializable {
    public boolean success;
    public String  loginId;
    public String  taobaoSsoToken;
    public String  alipaySsoToken;
    public String  nick;
}
