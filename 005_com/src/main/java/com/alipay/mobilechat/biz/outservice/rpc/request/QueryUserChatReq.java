package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

/**
 * 查询对话消息请求参数
 * 
 * 
 */
public class QueryUserChatReq implements Serializable {

    /**
     * 消息skey
     */
    public long               skey;

    /**
     * 已读偏移值
     */
    public long               markReadSkey;

    /**
     * 是否需要返回结果
     */
    public boolean            needResponse;
}
