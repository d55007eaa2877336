package com.alipay.android.phone.messageboxstatic.biz.dbtransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A row of the old message table of messagebox.db, as the earlier message box wrote it (one
 * "messageinfo" table for every app type). TradeOldDao reads its "msgbill" rows and moves them
 * into the trade table; icon, link, linkName and status are the old iconLink, action, actionName
 * and msgState columns.
 */
@DatabaseTable(tableName = "messageinfo")
public class TradeOldInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TradeOldInfoCreator();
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
     * Reads in the order writeToParcel writes.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userId);
        parcel.writeString(this.msgId);
        parcel.writeString(this.msgType);
        parcel.writeString(this.status);
        parcel.writeString(this.templateType);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.icon);
        parcel.writeString(this.link);
        parcel.writeString(this.linkName);
        parcel.writeLong(this.gmtCreate);
        parcel.writeLong(this.gmtValid);
        parcel.writeString(this.appType);
        parcel.writeString(this.templateId);
        parcel.writeString(this.templateCode);
    }
}
