package com.alipay.mobile.android.main.publichome.dao.impl;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One followed account of one user: the account's own data (name, avatar, follow and vip flags),
 * stored in the table followaccountbaseinfo. One row per userId and followObjectId.
 */
@DatabaseTable
public class FollowAccountBaseInfo {
    @DatabaseField(uniqueCombo = true)
    public String userId;

    @DatabaseField(uniqueCombo = true)
    public String followObjectId;

    @DatabaseField
    public String name;

    @DatabaseField
    public String pinyin;

    @DatabaseField
    public String avatar;

    @DatabaseField
    public String desc;

    @DatabaseField
    public String cltDefIconType;

    @DatabaseField
    public String deleteType;

    /**
     * true: messages of this account notify (not muted).
     */
    @DatabaseField
    public boolean disturb = true;

    @DatabaseField
    public boolean acceptMsg = true;

    @DatabaseField
    public String followType;

    @DatabaseField
    public long gmtFollowTime;

    @DatabaseField
    public String gotoAppUri;

    @DatabaseField
    public String msgNoteType;

    @DatabaseField
    public String publicType;

    @DatabaseField
    public String topType;

    @DatabaseField
    public String wgtMsgId;

    /**
     * "0": not followed; any other value counts as followed.
     */
    @DatabaseField
    public String isFollow;

    /**
     * "1": the account is a vip account.
     */
    @DatabaseField
    public String vip;

    /**
     * "1": the user is a vip member of the account.
     */
    @DatabaseField
    public String userVip;

    @DatabaseField
    public String bizType;

    @DatabaseField
    public String publicBizType;

    public FollowAccountBaseInfo() {
    }

    public FollowAccountBaseInfo(String userId, String followObjectId) {
        this.userId = userId;
        this.followObjectId = followObjectId;
    }

    public boolean isFollow() {
        return !"0".equals(isFollow);
    }

    public boolean isVipApp() {
        return "1".equals(vip);
    }
}
