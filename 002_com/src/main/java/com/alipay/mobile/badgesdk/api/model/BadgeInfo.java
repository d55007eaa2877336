/*
 * One badge ready for display: content string, ids, priority and start time, plus the local
 * request it came from, if any.
 */
package com.alipay.mobile.badgesdk.api.model;

import java.util.Map;

public class BadgeInfo {
    /**
     * Same value that createLocalBadgeAd gives a local badge whose priority is 0.
     */
    public static final int LOCAL_BADGE_DEFAULT_PRIORITY = 300;
    public String content;
    public Map extInfo;
    public long gmtStart;
    public String objectId;
    public int priority;
    public BadgeRequest request;
    public String spaceCode;
    public long widgetId;

    @Override
    public String toString() {
        return "BadgeInfo{content='" + this.content + '\'' + ", objectId='" + this.objectId + '\'' + ", widgetId=" + this.widgetId + ", spaceCode='" + this.spaceCode + '\'' + ", extInfo=" + this.extInfo + ", priority=" + this.priority + ", gmtStart=" + this.gmtStart + ", request=" + this.request + '}';
    }
}
