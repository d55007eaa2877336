package com.alipay.mobile.security.faceauth.model;

/**
 * How one numbered record event is logged: its use case id, behaviour id, app id, seed id,
 * business type and logger priority.
 */
public class MetaRecord {
    private final String caseID;
    private final String actionID;
    private final String appID;
    private final String seedID;
    private final String bizType;
    private final int priority;

    /**
     * Without a priority the record is logged at level 2, the behaviour log's default.
     */
    public MetaRecord(String caseID, String actionID, String appID, String seedID, String bizType) {
        this(caseID, actionID, appID, seedID, bizType, 2);
    }

    public MetaRecord(String caseID, String actionID, String appID, String seedID, String bizType, int priority) {
        this.caseID = caseID;
        this.actionID = actionID;
        this.appID = appID;
        this.seedID = seedID;
        this.bizType = bizType;
        this.priority = priority;
    }

    public String getCaseID() {
        return caseID;
    }

    public String getActionID() {
        return actionID;
    }

    public String getAppID() {
        return appID;
    }

    public String getSeedID() {
        return seedID;
    }

    public String getBizType() {
        return bizType;
    }

    public int getPriority() {
        return priority;
    }

    public String toString() {
        return "MetaRecord{caseID=" + caseID + ", actionID=" + actionID + ", appID=" + appID + ", seedID=" + seedID
                + ", bizType=" + bizType + ", priority=" + priority + "}";
    }
}
