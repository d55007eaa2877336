/*
 * Extends ActionNetConfig with one string setting, loginmode, which holds "1" until the setter
 * replaces it.
 */
package com.alipay.mobile.security.faceauth.config;

public class LoginNetConfig extends ActionNetConfig {
    private String loginmode = "1";

    public LoginNetConfig() {
    }

    public String getLoginmode() {
        return this.loginmode;
    }

    public void setLoginmode(String str) {
        this.loginmode = str;
    }
}
