package com.alipay.mobile.badgesdk.api.model;

import java.util.Map;

/**
 * Payload of IBadgeSpaceInfoCallback.onBadgeSpaceInfoUpdate.
 */
public class BadgeSpaceInfo {
    public Map<String, BadgeInfo> badgeInfos;
    public Map extInfo;
    public String spaceCode;

    @Override
    public String toString() {
        return "BadgeSpaceInfo{badgeInfos=" + this.badgeInfos + ", spaceCode='" + this.spaceCode + '\'' + ", extInfo=" + this.extInfo + '}';
    }
}
