/*
 * Serializable data holder for one live-show switch record: nine fields, each with a plain getter
 * and setter, plus two int state constants. It holds no logic, so values are kept exactly as set,
 * with no checks, and each String field may be null.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.liveshow.model;

import java.io.Serializable;

public class SyncLiveShowSwitch implements Serializable
{
    /**
     * Open and closed state codes; nothing in this class compares type against them, and setType
     * accepts any int.
     */
    public static final int LIVE_SHOW_STATE_OPEN = 1;
    public static final int LIVE_SHOW_STATE_CLOSE = 0;

    private String bizType;
    private String groupId;
    private String link;
    private String liveId;
    private String loginId;
    private String m;
    private String nickName;
    /**
     * The only primitive field, so it starts at 0, equal to LIVE_SHOW_STATE_CLOSE, until setType
     * is called.
     */
    private int type;
    private String userId;

    public String getBizType() {
        return this.bizType;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getLink() {
        return this.link;
    }

    public String getLiveId() {
        return this.liveId;
    }

    public String getLoginId() {
        return this.loginId;
    }

    public String getM() {
        return this.m;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
