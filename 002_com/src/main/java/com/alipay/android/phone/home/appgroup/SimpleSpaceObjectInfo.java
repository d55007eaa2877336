/*
 * Holds one space object's app id, content and object id, copied from a SpaceObjectInfo. It adds a
 * reported flag and two display counters that callers set and read.
 */
package com.alipay.android.phone.home.appgroup;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

/**
 * 记录应用是否已上报的标志，objectId 唯一标志这个应用
 */
public class SimpleSpaceObjectInfo {
    private String appId;
    private String content;
    private String objectId;
    private boolean reported;

    /**
     * Nothing here compares showTimes with hadShowedTimes; any limit on repeated display is left
     * to the caller.
     */
    private int showTimes;
    private int hadShowedTimes;

    /**
     * widgetId is stored as the app id; reported starts false and both counters start at zero
     * until their setters are called.
     */
    public SimpleSpaceObjectInfo(SpaceObjectInfo spaceInfo) {
        this.appId = spaceInfo.widgetId;
        this.content = spaceInfo.content;
        this.objectId = spaceInfo.objectId;
        this.reported = false;
    }

    public String getAppId() {
        return appId;
    }

    public String getContent() {
        return content;
    }

    public int getHadShowedTimes() {
        return hadShowedTimes;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public boolean isReported() {
        return reported;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHadShowedTimes(int hadShowedTimes) {
        this.hadShowedTimes = hadShowedTimes;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }
}
