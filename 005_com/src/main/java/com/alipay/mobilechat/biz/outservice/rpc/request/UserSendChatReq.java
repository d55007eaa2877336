package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

/**
 * 代用户发送消息
 * 
 *
 */
public class UserSendChatReq implements Serializable {

    /**
     * 接收方ID
     * */
    public String             receiverId;

    /**
     * 接受方类型
     * */
    public String             receiverUserType;

    /**
     * clientMsgId
     */
    public String             clientMsgId;

    /**
     * 消息内容模板号
     * */
    public String             templateCode;

    /**
     * 消息内容模板数据
     * */
    public String             templateData;

    /**
     * 提醒的用户
     * */
    public String             hintUsers;

    /**
     * 接受消息的APPID
     * */
    public String             appId;

}
