package com.alipay.mobile.framework.service.ext.openplatform.domain;

import com.j256.ormlite.field.DatabaseField;

/**
 * An app the user can sign in to without entering the password again, stored by its id.
 */
public class FastLoginAppEntity {
    @DatabaseField(id = true)
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
