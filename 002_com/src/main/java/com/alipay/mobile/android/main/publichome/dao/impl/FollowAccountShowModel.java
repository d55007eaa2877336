package com.alipay.mobile.android.main.publichome.dao.impl;

import android.text.TextUtils;

/**
 * One entry of the followed accounts list: the base info of the account joined with its show info.
 */
public class FollowAccountShowModel {
    public String userId;
    public String followObjectId;
    public String name;
    public String avatar;
    public boolean disturb = true;
    public String followType;
    public long gmtFollowTime;
    public String gotoAppUri;
    public String msgNoteType;
    public String topType;
    public String isFollow;
    public String vip;
    public String userVip;
    public String bizType;

    public String latestMsg;
    public String latestMsgThridAccount;
    public long latestMsgTime;
    public String latestMsgBox;
    public String latestMsgShowType;
    public String msgSummary;
    public String showInfoExt;
    public String realTimeData;
    public int unReadMsgCount;
    public int unreadReplyCount;
    public int unreadFeedsCount;
    public int unreadTempleCount;
    public boolean top;
    public long topOperateTime;
    public long lastOperateTime;

    /**
     * Only accounts with a latest message summary show in the message list.
     */
    public boolean needShowInList() {
        return !TextUtils.isEmpty(latestMsg);
    }
}
