package com.alipay.mobilesecurity.core.model.mobiletoken;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

/**
 * Carries only the server time, as a String; nothing here parses it or fixes its unit.
 */
public class MobileTokenTimeRes extends MobileSecurityResult {

    /**
     * 服务器时间
     */
    public String             serverTime;

    /**
     * @return the serverTime
     */
    public String getServerTime() {
        return serverTime;
    }

    /**
     * @param serverTime the serverTime to set
     */
    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
