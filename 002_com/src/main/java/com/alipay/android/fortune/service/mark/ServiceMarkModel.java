/*
 * Data holder for one asset mark, filled by fastjson from JSON and kept in the per-user caches.
 * assetType decides which cache key a mark is stored under, and markType plus markTag form the
 * feedback tag.
 */
package com.alipay.android.fortune.service.mark;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

public class ServiceMarkModel {
    public String tabValue;
    public String tabInterval;
    public int priority;
    public String markType;
    public String markValue;
    public String markTag;
    public String groupTag;
    public long startTime;
    public long validTime;
    public int order;
    public String assetType;
    public String objectId;

    public int reportType;

    public long timestamp;

    public String spaceCode;
    public int level;

    public SpaceObjectInfo spaceObjectInfo;
}
