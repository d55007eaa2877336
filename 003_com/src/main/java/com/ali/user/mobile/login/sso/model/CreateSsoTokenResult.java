package com.ali.user.mobile.login.sso.model;

import java.io.Serializable;

/**
 * Result of createSsoToken. The new tokens are only meaningful when success is true.
 */
public class CreateSsoTokenResult implements Serializable {

    public boolean success;
    public String alipaySsoToken;
    public String taobaoSsoToken;
    public String loginId;
    public String nick;

    @Override
    public String toString() {
        // The tokens are left out so that they never reach a log.
        return "CreateSsoTokenResult{success=" + success + ", loginId=" + loginId + ", nick=" + nick + "}";
    }
}
