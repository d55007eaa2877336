package com.alipay.mobile.security.bio.log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * A behaviour log entry of a verification, with the business type it belongs to.
 */
public class VerifyBehavior extends Behavor {
    private String bizType;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
