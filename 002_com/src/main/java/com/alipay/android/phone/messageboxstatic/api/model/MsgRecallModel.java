/*
 * Public-field record of one recalled message. It holds the msgId, the template fields, gmtCreate
 * and a recallType.
 */
package com.alipay.android.phone.messageboxstatic.api.model;

/**
 * 消息撤回
 */
public class MsgRecallModel{

    public String operate;

    public String msgType;

    public String msgId;

    public String templateId;

    public String templateCode;

    public String templateType;

    public long   gmtCreate;

    public String recallType;

    /**
     * String fields are single-quoted and gmtCreate is not; a null field prints as null.
     */
    @Override
    public String toString() {
        return "MsgRecallModel{" +
                "operate='" + operate + '\'' +
                ", msgType='" + msgType + '\'' +
                ", msgId='" + msgId + '\'' +
                ", templateId='" + templateId + '\'' +
                ", templateCode='" + templateCode + '\'' +
                ", templateType='" + templateType + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", recallType='" + recallType + '\'' +
                '}';
    }
}
