package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

/**
 * 标记已读
 * 
 *
 */
public class ChatMarkReadReq implements Serializable {

    /**
     * 已读消息ID
     * */
    public long               msgId;

    /**
     * 用户ID
     * */
    public String             userId;

    /**
     * 用户类型
     * */
    public String             userType;

}
