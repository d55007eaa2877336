/*
 * Holds a mini-program id and a stage code as input values. Both fields stay null until their
 * setters are called, and neither setter checks the value it stores.
 */
package com.alipay.mobile.framework.service.ext.openplatform.modle;

public class IntelligentInMode {

    /**
     * 小程序 Id
     */
    private String appId;

    /**
     * 分层编码
     */
    private String stageCode;

    /**
     * 获取小程序 Id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 获取分层编码
     */
    public String getStageCode() {
        return stageCode;
    }

    /**
     * 设置小程序 Id
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 设置分层编码
     */
    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }
}
