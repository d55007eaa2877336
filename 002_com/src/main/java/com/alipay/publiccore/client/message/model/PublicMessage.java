package com.alipay.publiccore.client.message.model;

/**
 * Plain public-field holder. Most flags and ids are Strings, so compare them with equals, not ==.
 * Only isHisMsg, isLifeData and isMsgProxySend are booleans.
 */
public class PublicMessage {
    public int mId;
    public String mk;
    public String mFrom;
    public String mSendType; //APM是下行
    public String mData;
    public String msgReceiveType;
    public String msgDirection;
    public String msgStatus;
    public String msgBizType;
    public String lifeTemplateId;
    /**
     * mct, bTime and localTime are primitive longs, so an unset time reads 0, not null.
     */
    public long mct; //Message creation time，消息创建时间，毫秒
    public long bTime; //Broadcast time，消息发送到本地的时间，有几消息一起发到本地，几条消息之间的checkTime时间差使用毫秒统一，保证置换顺序不会打乱
    public String isRead; //已读设置为0,未读为1
    public String publicBizType; //user和公众号，user为3,自定义公众号为6,品牌号为7
    public String publicId; //用户生命号uid
    public String isExt; //是否扩展消息
    public long localTime; //消息落本地的时间
    public String bMsgId; //服务端生成的Id 包括时间戳
    public boolean isHisMsg = false; //是否是历史消息
    public String contentId; //消息内容的Id
    public String mType;//消息总类
    public String mExt; //消息展现的内容
    public String mSum;//消息摘要
    public String mNewSum;
    public String isSc;
    public String mBox;
    public String exposed;
    public String ext; //消息扩展信息
    public boolean isLifeData;
    /**
     * 标识消息是不是代发消息
     */
    public boolean isMsgProxySend;
}
