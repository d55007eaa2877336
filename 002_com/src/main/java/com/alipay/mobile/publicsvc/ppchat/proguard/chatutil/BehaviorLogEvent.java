package com.alipay.mobile.publicsvc.ppchat.proguard.chatutil;

/**
 * One user-behaviour log record of the public-account pages, written by LogAgentUtil2.writeLog5.
 */
public class BehaviorLogEvent {
    public String userCaseId;
    public String behaviourId;
    public String appId;
    public String viewId;
    public String refViewId;
    public String seedId;
    public String url;
    public String param1;
    public String param2;
    public String param3;
    public String param4;
    public String param5;
    public String param6;
    public String publicId;
    public String thirdAccountId;
    public String pageName;
    public String followFlag;
    public String typeFlag;
    public String categoryFlag;
    public String publicSource;
    public String sourceId;
    public String source;
    public String actionValue;
    public String itemName;
    public String behaviorType;
    public String extParam;
    public String label;
    public String logType;
    public String markFlag;
    public String markSubFlag;
    public String logSubType;
    public String positionAndSeeType;
    public String extParams;
    public String msgId;
    public String msgText;
    public String msgType;
    public String position;
    public String multiFlag;
    public String userId;
    public String viewCode;
    public String messageId;
    public String targetUrl;

    public BehaviorLogEvent(String userCaseId, String behaviourId, String appId, String viewId, String refViewId,
                            String seedId, String url) {
        this.userCaseId = userCaseId;
        this.behaviourId = behaviourId;
        this.appId = appId;
        this.viewId = viewId;
        this.refViewId = refViewId;
        this.seedId = seedId;
        this.url = url;
    }

    @Override
    public String toString() {
        return "BehaviorLogEvent{userCaseId=" + userCaseId + ", behaviourId=" + behaviourId + ", appId=" + appId
                + ", viewId=" + viewId + ", refViewId=" + refViewId + ", seedId=" + seedId + ", url=" + url
                + ", param1=" + param1 + ", param2=" + param2 + ", param3=" + param3 + ", param4=" + param4
                + ", param5=" + param5 + ", param6=" + param6 + "}";
    }
}
