/*
 * Represents one message-box message, stored as a row of the ORMLite messageinfo table keyed by
 * msgId and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel move the same fifteen stored fields in one fixed order, so the two must be changed
 * together. The unannotated fields further down exist only in memory and are never parceled.
 */
package com.alipay.android.phone.messageboxstatic.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "messageinfo")
public class MessageInfo implements Parcelable {
    /**
     * Column names for queries; each equals its field's name, matching ORMLite's default column
     * naming.
     */
    public static final String ACTION = "action";

    public static final String ACTIONNAME = "actionName";

    public static final String APPTYPE = "appType";

    public static final String CONTENT = "content";

    /**
     * Android finds this static CREATOR to rebuild instances, which it does through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MessageInfo> CREATOR = new Parcelable.Creator<MessageInfo>() {
        {
            // never true; only references ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public final MessageInfo createFromParcel(Parcel parcel) {
            return new MessageInfo(parcel);
        }

        @Override
        public final MessageInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new MessageInfo[size];
        }
    };

    public static final String GMTCREATE = "gmtCreate";

    public static final String GMTVALID = "gmtValid";

    public static final String ICONLINK = "iconLink";

    public static final String MSGID = "msgId";
    public static final String MSGSTATE = "msgState";
    public static final String MSGTYPE = "msgType";
    public static final String TEMPLATECODE = "templateCode";
    public static final String TEMPLATEID = "templateId";
    public static final String TEMPLATETYPE = "templateType";
    public static final String TITLE = "title";
    public static final String USERID = "userId";
    @DatabaseField
    public String action;
    @DatabaseField
    public String actionName;
    @DatabaseField
    public String appType;
    /**
     * Declared not nullable, like msgState, msgType, templateType and title, so storing a message
     * with any of these null fails.
     */
    @DatabaseField(canBeNull = false)
    public String content;
    @DatabaseField
    public long gmtCreate;
    @DatabaseField(canBeNull = false)
    public long gmtValid;
    @DatabaseField
    public String iconLink;
    /**
     * Primary key: two messages with the same msgId cannot be stored as separate rows.
     */
    @DatabaseField(id = true)
    public String msgId;
    @DatabaseField(canBeNull = false)
    public String msgState;
    @DatabaseField(canBeNull = false)
    public String msgType;
    @DatabaseField
    public String templateCode;
    @DatabaseField
    public String templateId;
    @DatabaseField(canBeNull = false)
    public String templateType;
    @DatabaseField(canBeNull = false)
    public String title;
    @DatabaseField
    public String userId;
    /**
     * Fields of the service and trade store's form of a message (not columns of messageinfo):
     * ServiceInfoConverter and TradeInfoConverter fill them, and the sync buffer tells messages
     * apart by id.
     */
    public String id;
    /**
     * Like id, these are absent from writeToParcel, so they are lost when the object crosses a
     * Parcel.
     */
    public String operate;
    public String homePageTitle;
    public String status;
    public String statusFlag;
    public String menus;
    public String hiddenSum;
    public String extraInfo;
    public String expireLink;
    public String businessId;
    public String templateName;

    /**
     * ORMLite needs a no-argument constructor to build objects from rows.
     */
    public MessageInfo() {
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; a Parcel carries no field names, so
     * reordering one side alone shifts every later value. The memory-only fields stay null.
     */
    public MessageInfo(Parcel parcel) {
        this.userId = parcel.readString();
        this.msgId = parcel.readString();
        this.msgType = parcel.readString();
        this.msgState = parcel.readString();
        this.templateType = parcel.readString();
        this.title = parcel.readString();
        this.content = parcel.readString();
        this.iconLink = parcel.readString();
        this.action = parcel.readString();
        this.actionName = parcel.readString();
        this.gmtCreate = parcel.readLong();
        this.gmtValid = parcel.readLong();
        this.appType = parcel.readString();
        this.templateId = parcel.readString();
        this.templateCode = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public String toString() {
        // Lists the fifteen stored fields in parcel order for logs, leaving out the memory-only
        // fields; null strings print as null.
        StringBuilder builder = new StringBuilder();
        builder.append("userId=");
        builder.append(this.userId).append(", msgId=").append(this.msgId)
                .append(", msgType=").append(this.msgType).append(", msgState=")
                .append(this.msgState).append(", templateType=").append(this.templateType)
                .append(", title=").append(this.title).append(", content=").append(this.content)
                .append(", iconLink=").append(this.iconLink).append(", action=")
                .append(this.action).append(", actionName=").append(this.actionName)
                .append(", gmtCreate=").append(this.gmtCreate).append(", gmtValid=")
                .append(this.gmtValid).append(", appType=").append(this.appType)
                .append(", templateId=").append(this.templateId).append(", templateCode=")
                .append(this.templateCode);
        return builder.toString();
    }

    /**
     * The flags argument is ignored; gmtCreate and gmtValid go as longs between actionName and
     * appType.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userId);
        parcel.writeString(this.msgId);
        parcel.writeString(this.msgType);
        parcel.writeString(this.msgState);
        parcel.writeString(this.templateType);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.iconLink);
        parcel.writeString(this.action);
        parcel.writeString(this.actionName);
        parcel.writeLong(this.gmtCreate);
        parcel.writeLong(this.gmtValid);
        parcel.writeString(this.appType);
        parcel.writeString(this.templateId);
        parcel.writeString(this.templateCode);
    }
}
