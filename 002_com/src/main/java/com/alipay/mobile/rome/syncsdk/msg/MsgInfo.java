package com.alipay.mobile.rome.syncsdk.msg;

/**
 * One message that came down the link straight to an app (not through a sync biz): the user it is
 * for, its key and creation time, its data, and perMsgId, the timestamp followed by the key, which
 * the duplicate check goes by.
 */
public class MsgInfo {
    private String userId;
    private String msgKey;
    private String timestamp;
    private String msgData;
    private String perMsgId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsgData() {
        return msgData;
    }

    public void setMsgData(String msgData) {
        this.msgData = msgData;
    }

    public String getPerMsgId() {
        return perMsgId;
    }

    public void setPerMsgId(String perMsgId) {
        this.perMsgId = perMsgId;
    }
}
