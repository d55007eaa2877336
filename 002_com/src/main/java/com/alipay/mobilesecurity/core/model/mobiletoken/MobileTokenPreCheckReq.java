package com.alipay.mobilesecurity.core.model.mobiletoken;

import com.alipay.mobilesecurity.common.service.model.ToString;

/**
 * This request names the field logonId, and its accessors follow that spelling.
 */
public class MobileTokenPreCheckReq extends ToString {

    public String             logonId;

    /**
     * @return the logonId
     */
    public String getLogonId() {
        return logonId;
    }

    /**
     * @param logonId the logonId to set
     */
    public void setLogonId(String logonId) {
        this.logonId = logonId;
    }

}
