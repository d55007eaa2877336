package com.alipay.mobile.android.main.publichome.dao.impl;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * How one followed account shows in the user's list: latest message summary, unread counts and
 * top state, stored in the table FollowAccountShowInfo. One row per userId and followObjectId.
 */
@DatabaseTable
public class FollowAccountShowInfo {
    @DatabaseField(uniqueCombo = true)
    public String userId;

    @DatabaseField(uniqueCombo = true)
    public String followObjectId;

    @DatabaseField
    public String latestMsg;

    @DatabaseField
    public String latestMsgThridAccount;

    @DatabaseField
    public long latestMsgTime;

    @DatabaseField
    public String latestMsgBox;

    @DatabaseField
    public String latestMsgShowType;

    @DatabaseField
    public String msgSummary;

    /**
     * JSON of a ShowInfoExt for the latest message.
     */
    @DatabaseField
    public String showInfoExt;

    @DatabaseField
    public int unReadMsgCount;

    /**
     * 1 when the user marked the account unread by hand.
     */
    @DatabaseField
    public int markUnReadMsgCount;

    @DatabaseField
    public int unreadReplyCount;

    @DatabaseField
    public int unreadFeedsCount;

    @DatabaseField
    public int unreadTempleCount;

    @DatabaseField
    public boolean top;

    @DatabaseField
    public long topOperateTime;

    @DatabaseField
    public long lastOperateTime;

    @DatabaseField
    public long vipOperateTime;

    public FollowAccountShowInfo() {
    }

    public FollowAccountShowInfo(String userId, String followObjectId) {
        this.userId = userId;
        this.followObjectId = followObjectId;
    }

    /**
     * Sets every unread count, the hand-set mark included, back to 0.
     */
    public void clearUnreadCount() {
        unReadMsgCount = 0;
        markUnReadMsgCount = 0;
        unreadReplyCount = 0;
        unreadFeedsCount = 0;
        unreadTempleCount = 0;
    }
}
