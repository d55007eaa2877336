/*
 * Holds one chat message as public fields: msgId, clientMsgId and preMsgId, template code and
 * data, biz memo and type, a link, side, createTime and extra strings. Only recent has an
 * initializer, so it starts at 1 while the others start null or zero.
 */
package com.alipay.mobilechat.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Desc: 单条聊天记录
 */
public class SingleChatMessage extends ToStringObj implements Serializable{

    public String appId;
    public long msgId;

    public String clientMsgId;

    public String templateCode;   //template code
    public String templateData;   //template data

    public String bizMemo;
    public String bizType;     //Biz Type

    public String link;
    public long preMsgId;

    public String side;
    public Date createTime;
    //是否是最近聊天记录
    public int recent = 1;

    public String icon;

    public String extendData;

    public String egg;
    public String contextData;

    public SingleChatMessage() {

    }
}
