package com.alipay.mobile.security.login.model;

/**
 * Switch of the login tid check, parsed with fastjson from the AC_LOGIN_CHECK_TID_CONFIG config:
 * isEnable "true" turns the check on, expireTime is the login age in days after which the tid is
 * checked (0 or less keeps the default).
 */
public class TerminalVerifyConfigModel {
    private String isEnable;
    private long expireTime;

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
