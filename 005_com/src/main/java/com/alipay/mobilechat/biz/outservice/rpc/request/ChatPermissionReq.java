package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

/**
 * 聊天权限校验
 * 
 * 
 */
public class ChatPermissionReq implements Serializable {

    /**
     * 客户ID
     * */
    public String             userId;

    /**
     * 客户会话状态
     * */
    public String             status;

}
