package com.alipay.pushsdk.data;

/**
 * The keys of one push message: msgKey is what the server acknowledges and dedupes on, msgKey2
 * the key its delivery events are recorded under, perMsgId the id of its delayed display.
 */
public class MsgInfo {
    private String msgKey;
    private String msgKey2;
    private String perMsgId;

    public MsgInfo(String msgKey, String msgKey2, String perMsgId) {
        this.msgKey = msgKey;
        this.msgKey2 = msgKey2;
        this.perMsgId = perMsgId;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public String getMsgKey2() {
        return msgKey2;
    }

    public String getPerMsgId() {
        return perMsgId;
    }
}
