/*
 * Carries one locally held temporary template message: the receiver's id and type code, the
 * template code and data, business memo and remind text, an action number, a link, a client
 * message id, a business type, a creation time and a user reply. Each of the twelve private fields
 * has a plain getter and setter that store and return the value as given, and toString writes them
 * all out as text. Unlike the other models in this package, the class is not Serializable.
 */
package com.alipay.mobile.personalbase.model;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * A plain mutable bean with no constructor arguments, no validation and no equals or hashCode, so
 * two messages compare by identity only.
 */
public class LocalTempMessage {
    /**
     * 用户类型，1代表个人，2代表群
     */
    public static final String USER_TYPE_PERSON                = "1";

    /**
     * 用户类型，1代表个人，2代表群
     */
    public static final String USER_TYPE_GROUP                 = "2";

    /**
     * 接收者的userId
     */
    private String             targetUserId;
    /**
     * 接收者的用户类型
     */
    private String             targetUserType;

    /**
     * 模版消息的相关内容
     */
    private String             templateCode;
    /**
     * 模版消息的相关内容
     */
    private String             templateData;
    /**
     * 模版消息的相关内容
     */
    private String             bizMemo;
    /**
     * 模版消息的相关内容
     */
    private String             bizRemind;

    /**
     * 模版消息的action
     */
    private int                action;
    /**
     * 模版消息的链接
     */
    private String             link;
    /**
     * 模版消息的id
     */
    private String             clientMsgId;
    /**
     * 模版消息业务类型
     */
    private String             bizType;

    /**
     * 临时消息生成时间
     */
    private long               createTime;

    /**
     * 用户回复
     */
    private String             hitMemo;

    public LocalTempMessage() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public int getAction() {
        return action;
    }

    public String getBizMemo() {
        return bizMemo;
    }

    public String getBizRemind() {
        return bizRemind;
    }

    public String getBizType() {
        return bizType;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHitMemo() {
        return hitMemo;
    }

    public String getLink() {
        return link;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getTargetUserType() {
        return targetUserType;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getTemplateData() {
        return templateData;
    }

    /**
     * Any int is stored; no range is checked here.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public void setBizMemo(String bizMemo) {
        this.bizMemo = bizMemo;
    }

    public void setBizRemind(String bizRemind) {
        this.bizRemind = bizRemind;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    /**
     * Stored as given; this class neither fills it in nor checks it.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHitMemo(String hitMemo) {
        this.hitMemo = hitMemo;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    /**
     * Stores any string; USER_TYPE_PERSON "1" and USER_TYPE_GROUP "2" are the values the class
     * defines, but nothing here checks that one of them is passed.
     */
    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setTemplateData(String templateData) {
        this.templateData = templateData;
    }

    @Override
    public String toString() {
        // Writes one field per line as "name : value", with no newline after the last one; a null
        // field prints as "null", e.g. a null link gives "link : null".
        StringBuilder buffer = new StringBuilder();
        buffer.append("targetUserId : ").append(targetUserId).append("\n");
        buffer.append("targetUserType : ").append(targetUserType).append("\n");
        buffer.append("templateCode : ").append(templateCode).append("\n");
        buffer.append("templateData : ").append(templateData).append("\n");
        buffer.append("bizMemo : ").append(bizMemo).append("\n");
        buffer.append("bizRemind : ").append(bizRemind).append("\n");
        buffer.append("action : ").append(action).append("\n");
        buffer.append("link : ").append(link).append("\n");
        // The last four labels are followed by a space only, with no colon, e.g. "clientMsgId m1".
        buffer.append("clientMsgId ").append(clientMsgId).append("\n");
        buffer.append("bizType ").append(bizType).append("\n");
        buffer.append("createTime ").append(createTime).append("\n");
        buffer.append("hitMemo ").append(hitMemo);
        return buffer.toString();
    }
}
