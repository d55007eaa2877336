package com.alipay.mobile.socialcommonsdk.api.syncup;

import java.io.Serializable;

/**
 * 长链，阅后即焚的请求
 * 
 */
public class FireModeCommand implements Serializable{

    /**
     * 消息的目标Id
     */
    public String toUid;
    /**
     * 消息的目标类型
     */
    public String toType;
    /**
     * 属性：已读消息ID--阅后即焚专用
     */
    public long msgId;
    /**
     * 属性：已读消息的客户端ID--阅后即焚专用
     */
    public String clientMsgId;
}
