package com.alipay.mobile.framework.service.ext.openplatform.domain;

/**
 * An app the user can sign in to without entering the password again, stored by its id.
 */
public class FastLoginAppEntity {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
