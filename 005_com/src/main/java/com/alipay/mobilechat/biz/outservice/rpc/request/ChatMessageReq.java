package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

/**
 * 发送消息接口参数
 * 
 */
public class ChatMessageReq implements Serializable {

    /**
     * 客户端消息ID
     * */
    public String             clientMsgId;

    /**
     * 接收方ID
     * */
    public String             receiverId;

    /**
     * 接受方类型
     * */
    public String             receiverUserType;

    /**
     * 消息模板号
     * */
    public String             templateCode;

    /**
     * 消息内容模板数据
     * */
    public String             templateData;

    /**
     * 接受消息的APPID
     * */
    public String             appId;

    /**
     * 提醒的用户
     * */
    public String             hintUsers;

    /**
     * 跳转URL
     * */
    public String             link;

    /**
     * 业务场景
     * */
    public String             scene             = "chat";

    /** 拓展参数 **/
    public String             extendParam;

}
