package com.alipay.publiccore.client.message;

/**
 * 消息实体类
 *
 */
public class CcMsgInfo {

    /** 操作类型：增加 */
    public final static String OPERATION_TYPE_ADD = "A";
    /** 操作类型：删除 */
    public final static String OPERATION_TYPE_DELETE = "D";

    /** 消息类型：回复 */
    public final static String TYPE_REPLY = "MSG";

    /** 消息类型：点赞 */
    public final static String TYPE_PRAISE = "PRAISE";

    /** 主消息ID */
    public int messageId;

    /** 操作类型 */
    public String operationType;

    /** 消息类型 */
    public String mType;

    /** 创建时间 */
    public long createTime;

    /** 操作人logo */
    public String actorLogo;

    /** 操作人userId */
    public String actorUserId;

    /** 操作人名称 */
    public String actorName;

    /** 主消息体 */
    public String content;

    /** 删除标志 */
    public boolean isDeleted;

    /** 信息类型 */
    public String bizType;

    /** 卡片text */
    public String cardText;

    /** 卡片类型 */
    public String cardType;

    /** 卡片url */
    public String cardUrl;

    /** 卡片图片的宽 */
    public String cardImageWidth;

    /** 卡片图片的高 */
    public String cardImageHeight;

    /** 用户行为Url */
    public String jumpUrl;

}
