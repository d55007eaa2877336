package com.alipay.android.phone.messageboxstatic.biz.dbtransfer;

import android.os.Parcel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A row of the old message table of messagebox.db, as the earlier message box wrote it (one
 * "messageinfo" table for every app type). TradeOldDao reads its "msgbill" rows and moves them
 * into the trade table; icon, link, linkName and status are the old iconLink, action, actionName
 * and msgState columns.
 */
@DatabaseTable(tableName = "messageinfo")
public class TradeOldInfo {
    @DatabaseField
    public String appType;
    @DatabaseField
    public String content;
    @DatabaseField
    public long gmtCreate;
    @DatabaseField
    public long gmtValid;
    @DatabaseField(columnName = "iconLink")
    public String icon;
    @DatabaseField(columnName = "action")
    public String link;
    @DatabaseField(columnName = "actionName")
    public String linkName;
    @DatabaseField(id = true)
    public String msgId;
    @DatabaseField
    public String msgType;
    @DatabaseField(columnName = "msgState")
    public String status;
    @DatabaseField
    public String templateCode;
    @DatabaseField
    public String templateId;
    @DatabaseField
    public String templateType;
    @DatabaseField
    public String title;
    @DatabaseField
    public String userId;

    public TradeOldInfo() {
    }

    /**
     * Reads the fields in the order MessageInfo's parcel holds the same columns (TradeOldInfoCreator
     * calls it).
     */
    public TradeOldInfo(Parcel in) {
        this.userId = in.readString();
        this.msgId = in.readString();
        this.msgType = in.readString();
        this.status = in.readString();
        this.templateType = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.icon = in.readString();
        this.link = in.readString();
        this.linkName = in.readString();
        this.gmtCreate = in.readLong();
        this.gmtValid = in.readLong();
        this.appType = in.readString();
        this.templateId = in.readString();
        this.templateCode = in.readString();
    }
}
