/*
 * Holds the latest feed id for each of four timeline tabs (current, friend, official, history),
 * each starting at "0" until a setter replaces it. Two methods copy these ids into a LiveShowInfo
 * request object.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.model;

import com.alipay.mcomment.common.service.facade.model.LiveShowInfo;

/**
 * 动态列表 4个 Tab 的最新动态信息
 */
public class SceneRecord {
    /**
     * 当前最新动态信息
     */
    public String currentFeedId = "0";
    /**
     * 好友动态最新动态信息
     */
    public String friendFeedId = "0";
    /**
     * 官方动态
     */
    public String officialFeedId = "0";
    /**
     * 历史动态
     */
    public String historyFeedId = "0";

    public String getCurrentFeedId() {
        return currentFeedId;
    }

    public void setCurrentFeedId(String currentFeedId) {
        this.currentFeedId = currentFeedId;
    }

    public String getFriendFeedId() {
        return friendFeedId;
    }

    public void setFriendFeedId(String friendFeedId) {
        this.friendFeedId = friendFeedId;
    }

    public String getOfficialFeedId() {
        return officialFeedId;
    }

    public void setOfficialFeedId(String officialFeedId) {
        this.officialFeedId = officialFeedId;
    }

    public String getHistoryFeedId() {
        return historyFeedId;
    }

    public void setHistoryFeedId(String historyFeedId) {
        this.historyFeedId = historyFeedId;
    }

    /**
     * Fills the given LiveShowInfo in place rather than returning one, and does nothing when it is
     * null. The history id is written to the field spelled hisotryFeedId.
     */
    public void getLiveShowInfo(LiveShowInfo liveShowInfo) {
        if(liveShowInfo!=null) {
            liveShowInfo.currentFeedId = this.currentFeedId;
            liveShowInfo.officialFeedId = this.officialFeedId;
            liveShowInfo.friendFeedId = this.friendFeedId;
            liveShowInfo.hisotryFeedId = this.historyFeedId;
        }
    }

    /**
     * Does the same four-field copy as getLiveShowInfo and also skips a null argument.
     */
    public void processEnterLiveShowInfo(LiveShowInfo liveShowInfo) {
        if(liveShowInfo!=null) {
            liveShowInfo.currentFeedId = this.currentFeedId;
            liveShowInfo.officialFeedId = this.officialFeedId;
            liveShowInfo.friendFeedId = this.friendFeedId;
            liveShowInfo.hisotryFeedId = this.historyFeedId;
        }
    }

}
