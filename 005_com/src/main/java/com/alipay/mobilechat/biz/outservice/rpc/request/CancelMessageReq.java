package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

/**
 * 取消消息接口参数
 *
 */
public class CancelMessageReq implements Serializable {

    /**
     * 接收方ID
     * */
    public String             toUid;

    /**
     * 接收方用户类型
     * */
    public String             toType;

    /**
     * 消息ID
     * */
    public long               msgId;

}
