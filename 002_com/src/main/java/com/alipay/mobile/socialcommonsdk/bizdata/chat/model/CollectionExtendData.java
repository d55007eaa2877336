/*
 * Serializable bean holding the message fields action, bizMemo, bizRemind, msgIndex, templateCode
 * and templateData, which are the same names ChatMsgObj uses, plus a minVersion string. All seven
 * fields are private and have plain getters and setters with no checks, so null strings pass
 * through unchanged.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import java.io.Serializable;

public class CollectionExtendData implements Serializable{
    /**
     * action is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int action;
    /**
     * 展示在聊天记录中的摘要。
     */
    private String bizMemo;
    private String bizRemind;
    /**
     * 最低版本。
     */
    private String minVersion;
    /**
     * 消息索引。
     */
    private String msgIndex;
    /**
     * 卡片类型标识。
     */
    private String templateCode;
    /**
     * 卡片类型的具体模板，为JSON字符串，卡片的详细内容。
     */
    private String templateData;

    public int getAction() {
        return action;
    }

    public String getBizMemo() {
        return bizMemo;
    }

    public String getBizRemind() {
        return bizRemind;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getMsgIndex() {
        return msgIndex;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getTemplateData() {
        return templateData;
    }

    public void setAction( int action ) {
        this.action = action;
    }

    public void setBizMemo( String bizMemo ) {
        this.bizMemo = bizMemo;
    }

    public void setBizRemind( String bizRemind ) {
        this.bizRemind = bizRemind;
    }

    public void setMinVersion( String minVersion ) {
        this.minVersion = minVersion;
    }

    public void setMsgIndex( String msgIndex ) {
        this.msgIndex = msgIndex;
    }

    public void setTemplateCode( String templateCode ) {
        this.templateCode = templateCode;
    }

    public void setTemplateData( String templateData ) {
        this.templateData = templateData;
    }
}
