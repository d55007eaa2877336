/*
 * Holds one incoming voice-broadcast message, with the text to speak, its business type, extra
 * data and bookkeeping fields. VoicePlayer queues these objects and branches on bizSource.
 * PronunceableText reads content, type and datas to build the speech string.
 */
package com.alipay.mobile.rome.pushservice.tts;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class PushMsgModel implements Serializable {
    /**
     * The bizSource values; VoicePlayer sends its play and silent-mode events to a different
     * tracker for each.
     */
    public static final int BIZ_SOURCE_WALLET = 0;
    public static final int BIZ_SOURCE_MERCHANT = 1;

    /**
     * Compared with type in buildSpeechText. REWARD has no branch there, so a reward message
     * speaks only its content amount.
     */
    public static final String TYPE_CASH = "cash";
    public static final String TYPE_COUPON = "coupon";
    public static final String TYPE_MOBILEDATA = "mobiledata";
    public static final String TYPE_REWARD = "reward";
    public static final String TYPE_VOUCHER = "voucher";

    public static final int FLAG_KOUBEIDAIBO = 1;

    private static final long serialVersionUID = 1L;
    /**
     * 播报内容
     */
    private String content;
    /**
     * 业务类型
     */
    private String type="default";
    /**
     * 业务参数
     */
    private String datas;

    /**
     * 收到消息的时间
     */
    private Long receiveTime;

    private String msgID;
    private int bizFlag = 0;
    private int bizSource = 0;

    public PushMsgModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public int getBizFlag() {
        return bizFlag;
    }

    public int getBizSource() {
        return bizSource;
    }

    public String getContent() {
        return content;
    }

    public String getDatas() {
        return datas;
    }

    public String getMsgID() {
        return msgID;
    }

    /**
     * Accessor pair for receiveTime; the misspelled names are the public API and are kept as is.
     */
    public Long getReciveTime() {
        return receiveTime;
    }

    public String getType() {
        return type;
    }

    public void setBizFlag(final int i) {
        this.bizFlag = i;
    }

    public void setBizSource(final int i) {
        this.bizSource = i;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setDatas(final String datas) {
        this.datas = datas;
    }

    public void setMsgID(final String msgID) {
        this.msgID = msgID;
    }

    public void setReciveTime(final Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setType(final String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Reports content under the realAmount label and receiveTime as tradeTime; no other fields
        // are included.
        return "TestModel [realAmount=" + this.content + ", tradeTime="
                + this.receiveTime + "]";
    }
}
