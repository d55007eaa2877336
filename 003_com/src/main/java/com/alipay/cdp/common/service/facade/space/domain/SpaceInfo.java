/*
 * Serializable description of one display space and its content objects, rules, fatigue entries
 * and extra info. Ordering ranks entries by how many wildcard ids they use. Equality and hashing
 * both work on the toString text, after stripping fields that change between requests, so
 * everything nested in that text takes part.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SpaceInfo implements Serializable, Comparable<SpaceInfo> {
    public String androidViewId;
    public String appId;
    public boolean close;
    public Map<String, String> extInfo;
    public List<SpaceRuleInfo> feedbackRuleList;
    public String h5ViewId;
    public boolean hasPlaceholder;
    public int height;
    public String iOSViewId;
    public List<SpaceRuleInfo> localRuleList;
    public String location;
    public long modifyTime;
    public String multiStyle;
    public long reqRpcTime;
    public String spaceCode;
    public List<SpaceFatigueInfo> spaceFatigues;
    public List<SpaceObjectInfo> spaceObjectList;
    public String type;
    public String updatePolicy;
    public boolean useCacheFirst;
    public int width;
    public int rotationTime = 0;
    public int displayMaxCount = 0;

    @Override
    public int compareTo(SpaceInfo spaceInfo) {
        int i = 0;
        int i2 = ("*".equalsIgnoreCase(spaceInfo.appId) ? 0 + 10 : 0) + ("*".equalsIgnoreCase(spaceInfo.androidViewId) ? 1 : 0);
        if ("*".equalsIgnoreCase(this.appId)) {
            i = 0 + 10;
        }
        return (i + ("*".equalsIgnoreCase(this.androidViewId) ? 1 : 0)) - i2;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same class, so a subclass instance never equals a SpaceInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        String obj2 = toString();
        String obj3 = obj.toString();
        if (obj2 == null || obj3 == null) {
            return false;
        }
        // Compares the full text, so any field change in nested objects, rules or fatigue entries
        // makes two spaces unequal, except for the stripped fields.
        return comparableText(obj2).equals(comparableText(obj3));
    }

    @Override
    public int hashCode() {
        // Built from the same stripped text as equals, so equal objects always get equal hash
        // codes.
        return comparableText(toString()).hashCode();
    }

    private static String comparableText(String str) {
        // Each lazy pattern removes a field name up to the next comma-space, at every nesting
        // level, so iOSViewId, reqRpcTime, behaviorUpdateTime and hadShowedTimes never affect
        // equality or hashing.
        return str.replaceAll("iOSViewId=.*?, ", "").replaceAll("reqRpcTime=.*?, ", "").replaceAll("behaviorUpdateTime=.*?, ", "").replaceAll("hadShowedTimes=.*?, ", "");
    }

    @Override
    public String toString() {
        // extInfo is copied into a TreeMap so its keys print in sorted order, keeping the text,
        // and therefore equality, independent of the map's iteration order.
        return "SpaceInfo{spaceCode='" + this.spaceCode + '\'' + ", type='" + this.type + '\'' + ", iOSViewId='" + this.iOSViewId + '\'' + ", androidViewId='" + this.androidViewId + '\'' + ", h5ViewId='" + this.h5ViewId + '\'' + ", appId='" + this.appId + '\'' + ", spaceObjectList=" + this.spaceObjectList + ", location='" + this.location + '\'' + ", height=" + this.height + ", hasPlaceholder=" + this.hasPlaceholder + ", useCacheFirst=" + this.useCacheFirst + ", width=" + this.width + ", updatePolicy='" + this.updatePolicy + '\'' + ", reqRpcTime=" + this.reqRpcTime + ", multiStyle='" + this.multiStyle + '\'' + ", rotationTime=" + this.rotationTime + ", close=" + this.close + ", displayMaxCount=" + this.displayMaxCount + ", modifyTime=" + this.modifyTime + ", localRuleList=" + this.localRuleList + ", feedbackRuleList=" + this.feedbackRuleList + ", extInfo=" + (this.extInfo == null ? "null" : new TreeMap<>(this.extInfo)) + ", spaceFatigues=" + this.spaceFatigues + '}';
    }
}
