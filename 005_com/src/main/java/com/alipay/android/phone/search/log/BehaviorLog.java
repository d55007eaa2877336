package com.alipay.android.phone.search.log;

/**
 * One behaviour record of the search screen: its use case, the kind of action ("event"), the app
 * and seed ids, and the two parameters callers fill in afterwards.
 */
public class BehaviorLog {
    public final String userCaseId;
    public final String actionType;
    public final String appId;
    public final String seedId;
    public String actionParam;
    public String extParam;

    public BehaviorLog(String userCaseId, String actionType, String appId, String seedId) {
        this.userCaseId = userCaseId;
        this.actionType = actionType;
        this.appId = appId;
        this.seedId = seedId;
    }
}
