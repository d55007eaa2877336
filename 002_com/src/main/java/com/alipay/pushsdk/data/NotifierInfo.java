package com.alipay.pushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONObject;

/**
 * One received push message to be shown as a notification: its keys, business type, owner,
 * content and sync data, and when it is to be shown (delayToTime, offset from receipt delayOffset)
 * and until when it may still be shown (displayTimeout). Kept across restarts as one JSON record
 * (toJsonString / fromJsonString) and handed between components as a Parcelable.
 */
public class NotifierInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NotifierInfoCreator();

    private MsgInfo msgInfo;
    private String bizType;
    private String userId;
    private String content;
    private String syncData;
    private long delayOffset;
    private long delayToTime;
    private long displayTimeout;

    public NotifierInfo() {
    }

    public NotifierInfo(MsgInfo msgInfo, String bizType, String userId, String content, String syncData) {
        this.msgInfo = msgInfo;
        this.bizType = bizType;
        this.userId = userId;
        this.content = content;
        this.syncData = syncData;
    }

    NotifierInfo(Parcel parcel) {
        String msgKey = parcel.readString();
        String msgKey2 = parcel.readString();
        String perMsgId = parcel.readString();
        msgInfo = new MsgInfo(msgKey, msgKey2, perMsgId);
        bizType = parcel.readString();
        userId = parcel.readString();
        content = parcel.readString();
        syncData = parcel.readString();
        delayOffset = parcel.readLong();
        delayToTime = parcel.readLong();
        displayTimeout = parcel.readLong();
    }

    public MsgInfo getMsgInfo() {
        return msgInfo;
    }

    public String getBizType() {
        return bizType;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public String getSyncData() {
        return syncData;
    }

    public long getDelayOffset() {
        return delayOffset;
    }

    public void setDelayOffset(long delayOffset) {
        this.delayOffset = delayOffset;
    }

    public long getDelayToTime() {
        return delayToTime;
    }

    public void setDelayToTime(long delayToTime) {
        this.delayToTime = delayToTime;
    }

    public long getDisplayTimeout() {
        return displayTimeout;
    }

    public void setDisplayTimeout(long displayTimeout) {
        this.displayTimeout = displayTimeout;
    }

    /**
     * One line of JSON (no newline inside), or null if it can't be built.
     */
    public String toJsonString() {
        try {
            JSONObject json = new JSONObject();
            if (msgInfo != null) {
                json.put("msgKey", msgInfo.getMsgKey());
                json.put("msgKey2", msgInfo.getMsgKey2());
                json.put("perMsgId", msgInfo.getPerMsgId());
            }
            json.put("bizType", bizType);
            json.put("userId", userId);
            json.put("content", content);
            json.put("syncData", syncData);
            json.put("delayOffset", delayOffset);
            json.put("delayToTime", delayToTime);
            json.put("displayTimeout", displayTimeout);
            return json.toString();
        } catch (Exception e) {
            LogUtil.printErr(e);
            return null;
        }
    }

    /**
     * Reads a record written by toJsonString; null if the text is no such record.
     */
    public static NotifierInfo fromJsonString(String str) {
        try {
            JSONObject json = new JSONObject(str);
            NotifierInfo info = new NotifierInfo();
            info.msgInfo = new MsgInfo(json.optString("msgKey", null), json.optString("msgKey2", null),
                    json.optString("perMsgId", null));
            info.bizType = json.optString("bizType", null);
            info.userId = json.optString("userId", null);
            info.content = json.optString("content", null);
            info.syncData = json.optString("syncData", null);
            info.delayOffset = json.optLong("delayOffset");
            info.delayToTime = json.optLong("delayToTime");
            info.displayTimeout = json.optLong("displayTimeout");
            return info;
        } catch (Exception e) {
            LogUtil.printErr(e);
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(msgInfo == null ? null : msgInfo.getMsgKey());
        parcel.writeString(msgInfo == null ? null : msgInfo.getMsgKey2());
        parcel.writeString(msgInfo == null ? null : msgInfo.getPerMsgId());
        parcel.writeString(bizType);
        parcel.writeString(userId);
        parcel.writeString(content);
        parcel.writeString(syncData);
        parcel.writeLong(delayOffset);
        parcel.writeLong(delayToTime);
        parcel.writeLong(displayTimeout);
    }
}
