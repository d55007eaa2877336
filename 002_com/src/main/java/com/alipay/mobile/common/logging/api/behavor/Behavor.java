package com.alipay.mobile.common.logging.api.behavor;

import java.util.HashMap;
import java.util.Map;

/**
 * One user-behaviour record (a click, an exposure, a page opened): the use case, the seed (spot)
 * it happened on, up to three free parameters and any extra key/value pairs.
 */
public class Behavor {

    private String userCaseID;
    private String seedID;
    private String behaviourPro;
    private String appID;
    private String appVersion;
    private String viewID;
    private String refViewID;
    private String pageId;
    private String trackId;
    private String trackDesc;
    private String entityContentId;
    private String xPath;
    private String param1;
    private String param2;
    private String param3;
    private String legacyParam;
    private String statusMsg;
    private String status;
    private String abTestInfo;
    private int loggerLevel = 2;
    private final Map<String, String> extParams = new HashMap<String, String>();

    public String getUserCaseID() {
        return userCaseID;
    }

    public void setUserCaseID(String userCaseID) {
        this.userCaseID = userCaseID;
    }

    public String getSeedID() {
        return seedID;
    }

    public void setSeedID(String seedID) {
        this.seedID = seedID;
    }

    public String getBehaviourPro() {
        return behaviourPro;
    }

    public void setBehaviourPro(String behaviourPro) {
        this.behaviourPro = behaviourPro;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getViewID() {
        return viewID;
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

    public String getRefViewID() {
        return refViewID;
    }

    public void setRefViewID(String refViewID) {
        this.refViewID = refViewID;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTrackDesc() {
        return trackDesc;
    }

    public void setTrackDesc(String trackDesc) {
        this.trackDesc = trackDesc;
    }

    public String getEntityContentId() {
        return entityContentId;
    }

    public void setEntityContentId(String entityContentId) {
        this.entityContentId = entityContentId;
    }

    public String getxPath() {
        return xPath;
    }

    public void setxPath(String xPath) {
        this.xPath = xPath;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getLegacyParam() {
        return legacyParam;
    }

    public void setLegacyParam(String legacyParam) {
        this.legacyParam = legacyParam;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAbTestInfo() {
        return abTestInfo;
    }

    public void setAbTestInfo(String abTestInfo) {
        this.abTestInfo = abTestInfo;
    }

    public int getLoggerLevel() {
        return loggerLevel;
    }

    public void setLoggerLevel(int loggerLevel) {
        this.loggerLevel = loggerLevel;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void addExtParam(String key, String value) {
        extParams.put(key, value);
    }

    /**
     * Takes all the pairs of the map as extra parameters.
     */
    public void setExtParam(Map<String, String> params) {
        if (params != null) {
            extParams.putAll(params);
        }
    }

    @Override
    public String toString() {
        return "Behavor{userCaseID=" + userCaseID + ", seedID=" + seedID + ", behaviourPro=" + behaviourPro
                + ", appID=" + appID + ", viewID=" + viewID + ", refViewID=" + refViewID + ", pageId=" + pageId
                + ", param1=" + param1 + ", param2=" + param2 + ", param3=" + param3
                + ", loggerLevel=" + loggerLevel + ", extParams=" + extParams + "}";
    }

    /**
     * Builds a record for one use case and hands it to the behaviour logger.
     */
    public static class Builder {

        private final Behavor behavor = new Behavor();

        public Builder(String userCaseID) {
            behavor.setUserCaseID(userCaseID);
        }

        public Builder setSeedID(String seedID) {
            behavor.setSeedID(seedID);
            return this;
        }

        public Builder setBehaviourPro(String behaviourPro) {
            behavor.setBehaviourPro(behaviourPro);
            return this;
        }

        public Builder setAppID(String appID) {
            behavor.setAppID(appID);
            return this;
        }

        public Builder setPageId(String pageId) {
            behavor.setPageId(pageId);
            return this;
        }

        public Builder setEntityContentId(String entityContentId) {
            behavor.setEntityContentId(entityContentId);
            return this;
        }

        public Builder setParam1(String param1) {
            behavor.setParam1(param1);
            return this;
        }

        public Builder setParam2(String param2) {
            behavor.setParam2(param2);
            return this;
        }

        public Builder setParam3(String param3) {
            behavor.setParam3(param3);
            return this;
        }

        public Builder setLoggerLevel(int loggerLevel) {
            behavor.setLoggerLevel(loggerLevel);
            return this;
        }

        public Builder addExtParam(String key, String value) {
            behavor.addExtParam(key, value);
            return this;
        }

        public Behavor build() {
            return behavor;
        }

        public void click() {
            com.alipay.mobile.common.logging.api.LoggerFactory.getBehavorLogger().click(behavor);
        }

        public void submit() {
            com.alipay.mobile.common.logging.api.LoggerFactory.getBehavorLogger().event(null, behavor);
        }

        public void openPage() {
            com.alipay.mobile.common.logging.api.LoggerFactory.getBehavorLogger().openPage(behavor);
        }

        public void autoOpenPage() {
            com.alipay.mobile.common.logging.api.LoggerFactory.getBehavorLogger().event("autoOpenPage", behavor);
        }

        public void longClick() {
            com.alipay.mobile.common.logging.api.LoggerFactory.getBehavorLogger().longClick(behavor);
        }

        public void slide() {
            com.alipay.mobile.common.logging.api.LoggerFactory.getBehavorLogger().event("slided", behavor);
        }
    }
}
