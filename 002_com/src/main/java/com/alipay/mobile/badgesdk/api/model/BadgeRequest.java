/*
 * A locally set badge for one widget in one space, holding content, priority, a lifetime type,
 * validity times and extra data. Equality is built on the same string form that toString prints.
 */
package com.alipay.mobile.badgesdk.api.model;

import java.util.Map;

public class BadgeRequest {
    /**
     * How long a local badge lasts: ONCE until its first click, ALWAYS until it is removed.
     */
    public enum Type {
        ONCE,
        ALWAYS
    }

    /**
     * Prefix of a local badge's object id, joined with the widget id; for example, widget 42 gives
     * "-80142".
     */
    public static final String LOCAL_BADGE_ADID_PREFIX = "-801";
    public String content;
    public Map extInfo;
    public long gmtEnd;
    public long gmtStart;
    public int priority;
    public String spaceCode;
    public Type type;
    public long widgetId;

    // Compares the string forms with gmtStart and gmtEnd left out
    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (!(obj == null || getClass() != obj.getClass())) {
            String thisString = toString();
            String otherString = obj.toString();
            if (!(thisString == null || otherString == null)) {
                // Each lazy pattern strips one time field up to the next ", ". This works because
                // toString always prints both times before extInfo.
                z = thisString.replaceAll("gmtStart=.*?, ", "").replaceAll("gmtEnd=.*?, ", "").equals(otherString.replaceAll("gmtStart=.*?, ", "").replaceAll("gmtEnd=.*?, ", ""));
            }
        }
        return z;
    }

    @Override
    public String toString() {
        return "BadgeRequest{content='" + this.content + '\'' + ", type=" + this.type + ", spaceCode='" + this.spaceCode + '\'' + ", widgetId=" + this.widgetId + ", priority=" + this.priority + ", gmtStart=" + this.gmtStart + ", gmtEnd=" + this.gmtEnd + ", extInfo=" + this.extInfo + '}';
    }
}
