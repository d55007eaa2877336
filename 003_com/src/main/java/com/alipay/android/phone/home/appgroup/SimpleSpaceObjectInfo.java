/*
 * Holds a reduced copy of one ad space entry: the app it is bound to, its entry id, its corner
 * text, show counters and a reported flag. AdInfoUpdater stores these in the adapter's map under
 * the same id as appId.
 */
package com.alipay.android.phone.home.appgroup;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

/**
 * 将SpaceObjectInfo对象信息简化
 */
public class SimpleSpaceObjectInfo {
    private String appId;//绑定的appId
    private String objectId;//通栏id
    private String content;//角标文案
    /**
     * showTimes and hadShowedTimes start at zero. They change only through their setters, and
     * nothing in this class compares them.
     */
    private int showTimes;//总共能展示的次数
    private int hadShowedTimes;//已经展示的次数
    /**
     * Starts false and is changed only through setReported.
     */
    private boolean reported;//spm、埋点上报

    /**
     * appId takes the source's widgetId, which is the key AdInfoUpdater uses, so getAppId matches
     * the map key.
     */
    public SimpleSpaceObjectInfo(SpaceObjectInfo info) {
        this.appId = info.widgetId;
        this.content = info.content;
        this.objectId = info.objectId;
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
