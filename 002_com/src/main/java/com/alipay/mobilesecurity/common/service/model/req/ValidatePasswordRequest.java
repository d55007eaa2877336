package com.alipay.mobilesecurity.common.service.model.req;

import java.io.Serializable;

/**
 * Request of a password check: the account's login id, the password (already RSA-encrypted by the
 * caller) and the password type, for example "simple" for the six-digit password.
 */
public class ValidatePasswordRequest implements Serializable {

    public String loginId;

    public String password;

    public String passwordType;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(String passwordType) {
        this.passwordType = passwordType;
    }
}
