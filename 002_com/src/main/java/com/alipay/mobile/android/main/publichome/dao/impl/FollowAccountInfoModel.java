package com.alipay.mobile.android.main.publichome.dao.impl;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The legacy row of one followed account, from before the account data was split into
 * FollowAccountBaseInfo and FollowAccountShowInfo. PublicHomeBaseHelper reads these rows once on
 * upgrade and copies them into the two newer tables.
 */
@DatabaseTable
public class FollowAccountInfoModel {
    @DatabaseField(uniqueCombo = true)
    public String userId;

    @DatabaseField(uniqueCombo = true)
    public String followObjectId;

    @DatabaseField
    public String name;

    @DatabaseField
    public String avatar;

    @DatabaseField
    public String cltDefIconType;

    @DatabaseField
    public String deleteType;

    @DatabaseField
    public boolean disturb = true;

    @DatabaseField
    public String followType;

    @DatabaseField
    public long gmtFollowTime;

    /** Stored encrypted. */
    @DatabaseField
    public String gotoAppUri;

    @DatabaseField
    public String msgNoteType;

    @DatabaseField
    public String publicType;

    /** "default" marks a top the server set; the user may have cancelled it (cancelDefaultTop). */
    @DatabaseField
    public String topType;

    @DatabaseField
    public String wgtMsgId;

    @DatabaseField
    public boolean top;

    @DatabaseField
    public long topOperateTime;

    @DatabaseField
    public boolean cancelDefaultTop;

    @DatabaseField
    public long lastOperateTime;

    @DatabaseField
    public int unReadMsgCount;

    public String getDeleteType() {
        return deleteType;
    }

    public String getTopType() {
        return topType;
    }
}
