package com.alipay.android.phone.analytics.track;

/**
 * One user-track record: its use case, the kind of action ("event"), the app and seed ids, and two
 * extra values callers fill in afterwards.
 */
public class UserTrackEvent {
    public final String userCaseId;
    public final String actionType;
    public final String appId;
    public final String seedId;
    public String firstExtra;
    public String secondExtra;

    public UserTrackEvent(String userCaseId, String actionType, String appId, String seedId) {
        this.userCaseId = userCaseId;
        this.actionType = actionType;
        this.appId = appId;
        this.seedId = seedId;
    }
}
