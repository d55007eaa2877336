/*
 * Plain bean describing a locally created temporary message: its target user and type, template
 * code and JSON data, action, link, memo fields and creation time. The fields are reached only
 * through getters and setters, and toString renders them one per line.
 */
package com.alipay.mobile.personalbase.model;

public class LocalTempMessage {

    /**
     * 动作：0：消息模板开发者不需要关心，留给底层使用  1：插入一条临时的单条联系人消息 2：从生活号获取一条Message消息，方便统一消息入口点击跳转，详细参见 MessageAction  
     */
    private int action;

    /**
     * 用户捕获映射用 bizMemo 原样记录 ,正常情况下，该字段不返回
     */
    private String bizMemo;

    /**
     * 业务数据：1.消息提醒类型，小蜜推送的提醒消息 2.消息展示类型，点击后展示营销 bizData 1. pushremind 2.show
     */
    private String bizRemind;

    /**
     * 跳转链接
     */
    private String link;

    /**
     * 目标用户Id，可以定位到某一个
     */
    private String targetUserId;

    /**
     * 目标用户类型 "1"->个人，"2"->群、讨论组
     */
    private String targetUserType;

    /**
     * Values expected in targetUserType; the setter stores any string without checking it against
     * these.
     */
    public static final String USER_TYPE_GROUP = "2";
    public static final String USER_TYPE_PERSON = "1";

    /**
     * 消息模板
     */
    private String templateCode;

    /**
     * 模板数据，JSON格式
     */
    private String templateData;

    /**
     * 给临时消息一个唯一ID
     */
    private String clientMsgId;
    
    /**
     * 业务类型（用于S2，区分消息的业务类型）
     */
    private String bizType;

    // create_time 临时消息的时间，排序用
    private long createTime;

    // 小蜜埋点MEMO
    // action==1 填入锦囊ID
    // action==2 填入生活号ID
    private String hitMemo;

    /**
     * Returns 0 until setAction is called, since int fields default to zero.
     */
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



    /**
     * Stays 0 until setCreateTime is called, so unset messages share the same sort key.
     */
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


    /**
     * Returned exactly as stored; nothing here parses or validates the JSON.
     */
    public String getTemplateData() {
        return templateData;
    }


    /**
     * Stored without a range check; the meanings of the action values are listed on the field.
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
     * Any string is accepted, including values other than USER_TYPE_PERSON and USER_TYPE_GROUP.
     */
    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }



    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }



    /**
     * Stores the raw string; a null or malformed payload is kept as is.
     */
    public void setTemplateData(String templateData) {
        this.templateData = templateData;
    }



    /**
     * Emits "name : value" lines up to link; from clientMsgId onward the colon is omitted. The
     * last line, hitMemo, has no trailing newline, and null fields print as "null".
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("targetUserId : ").append(targetUserId).append("\n");
        sb.append("targetUserType : ").append(targetUserType).append("\n");
        sb.append("templateCode : ").append(templateCode).append("\n");
        sb.append("templateData : ").append(templateData).append("\n");
        sb.append("bizMemo : ").append(bizMemo).append("\n");
        sb.append("bizRemind : ").append(bizRemind).append("\n");
        sb.append("action : ").append(action).append("\n");
        sb.append("link : ").append(link).append("\n");
        sb.append("clientMsgId ").append(clientMsgId).append("\n");
        sb.append("bizType ").append(bizType).append("\n");
        sb.append("createTime ").append(createTime).append("\n");
        sb.append("hitMemo ").append(hitMemo);

        return sb.toString();
    }
}
