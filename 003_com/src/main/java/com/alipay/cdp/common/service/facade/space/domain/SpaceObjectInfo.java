/*
 * Serializable description of one content object shown in a space: content, links, colors, time
 * window, version range, priority, reporting flags and behaviors. Its toString prints every field
 * and is part of the text that SpaceInfo compares and hashes.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SpaceObjectInfo implements Serializable {
    public String actionUrl;
    /**
     * Printed inside this object's text, so behavior changes affect SpaceInfo equality except for
     * the stripped time and count fields.
     */
    public List<SpaceObjectBehavior> behaviors;
    public String bgColor;
    public Map<String, String> bizExtInfo;
    public boolean clickRealtimeReport;
    public String clientMaxVersion;
    public String clientMinVersion;
    public boolean closeRealtimeReport;
    public String content;
    public int contentHeight;
    public String contentType;
    public List<String> crontabList;
    /**
     * Only selfAdapt has an explicit default; all other fields start at Java defaults.
     */
    public boolean selfAdapt = false;
    public String fgColor;
    public long gmtEnd;
    public long gmtStart;
    public String hrefUrl;
    public String md5;
    public String mrpRuleId;
    public String objectId;
    public int priority;
    public String resVersion;
    public boolean showRealtimeReport;
    public String shortImgUrl;
    public String textColor;
    public String userId;
    public String widgetColor;
    public String widgetId;
    public boolean timeSensitive;
    public boolean needLbs;
    public boolean preload;

    @Override
    public String toString() {
        // bizExtInfo is printed through a TreeMap for stable key order, while crontabList keeps
        // its list order, so reordering crontab entries changes SpaceInfo equality.
        return "SpaceObjectInfo{objectId='" + this.objectId + '\'' + ", contentType='" + this.contentType + '\'' + ", contentHeight=" + this.contentHeight + ", crontabList=" + this.crontabList + ", behaviors=" + this.behaviors + ", widgetId='" + this.widgetId + '\'' + ", resVersion='" + this.resVersion + '\'' + ", preload=" + this.preload + ", content='" + this.content + '\'' + ", hrefUrl='" + this.hrefUrl + '\'' + ", shortImgUrl='" + this.shortImgUrl + '\'' + ", actionUrl='" + this.actionUrl + '\'' + ", gmtStart=" + this.gmtStart + ", gmtEnd=" + this.gmtEnd + ", fgColor='" + this.fgColor + '\'' + ", bgColor='" + this.bgColor + '\'' + ", textColor='" + this.textColor + '\'' + ", widgetColor='" + this.widgetColor + '\'' + ", priority=" + this.priority + ", clickRealtimeReport=" + this.clickRealtimeReport + ", showRealtimeReport=" + this.showRealtimeReport + ", closeRealtimeReport=" + this.closeRealtimeReport + ", md5='" + this.md5 + '\'' + ", userId='" + this.userId + '\'' + ", mrpRuleId='" + this.mrpRuleId + '\'' + ", bizExtInfo=" + (this.bizExtInfo == null ? "null" : new TreeMap<>(this.bizExtInfo)) + ", timeSensitive=" + this.timeSensitive + ", needLbs=" + this.needLbs + ", clientMinVersion='" + this.clientMinVersion + '\'' + ", clientMaxVersion='" + this.clientMaxVersion + '\'' + ", selfAdapt=" + this.selfAdapt + '}';
    }
}
