/*
 * Describes one stored public-account message as an ORMLite entity: every field carries
 * @DatabaseField, so each maps to a table column, and the object is a plain data holder with no
 * behaviour of its own.
 */
package com.alipay.publiccore.client.message.model;

import com.j256.ormlite.field.DatabaseField;

public class PublicMessage {
    /**
     * With generatedId the database assigns mId on insert, so a new message should leave it at its
     * default of 0.
     */
    @DatabaseField(generatedId = true)
    public int mId;
    @DatabaseField
    public String mk;
    @DatabaseField
    public String mFrom;
    @DatabaseField
    public String mSendType; //APM是下行
    @DatabaseField
    public String mData;
    @DatabaseField
    public String msgReceiveType;
    @DatabaseField
    public String msgDirection;
    @DatabaseField
    public String msgStatus;
    @DatabaseField
    public String msgBizType;
    @DatabaseField
    public String lifeTemplateId;
    @DatabaseField
    public long mct; //Message creation time，消息创建时间，毫秒
    @DatabaseField
    public long bTime; //Broadcast time，消息发送到本地的时间，有几消息一起发到本地，几条消息之间的checkTime时间差使用毫秒统一，保证置换顺序不会打乱
    /**
     * Read state is kept as text rather than a boolean, so callers compare strings.
     */
    @DatabaseField
    public String isRead; //已读设置为0,未读为1
    @DatabaseField
    public String publicBizType; //user和公众号，user为3,自定义公众号为6,品牌号为7
    @DatabaseField
    public String publicId; //用户生命号uid
    @DatabaseField
    public String isExt; //是否扩展消息
    @DatabaseField
    public long localTime; //消息落本地的时间
    @DatabaseField
    public String bMsgId; //服务端生成的Id 包括时间戳
    /**
     * Primitive boolean columns such as this one start out false on a newly built object;
     * isLifeData and isMsgProxySend below do the same.
     */
    @DatabaseField
    public boolean isHisMsg = false; //是否是历史消息
    @DatabaseField
    public String contentId; //消息内容的Id
    @DatabaseField
    public String mType;//消息总类
    @DatabaseField
    public String mExt; //消息展现的内容
    @DatabaseField
    public String mSum;//消息摘要
    @DatabaseField
    public String mNewSum;
    @DatabaseField
    public String isSc;
    @DatabaseField
    public String mBox;
    @DatabaseField
    public String exposed;
    @DatabaseField
    public String ext; //消息扩展信息
    @DatabaseField
    public boolean isLifeData;
    /**
     * 标识消息是不是代发消息
     */
    @DatabaseField
    public boolean isMsgProxySend;
}
