package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;
import java.util.List;

/**
 * 举报请求
 * 
 *
 */
public class ComplainReq implements Serializable {

    /**
     * 处理类型
     * **/
    public String             type;

    /**
     * 目标用户ID
     * 
     * **/
    public String             targetUserId;

    /**
     * 消息索引
     * 
     * **/
    public List<String>       msgIndex;

    /**
     * 原因
     * 
     * **/
    public String             reasons;

    /**
     * 描述
     * 
     * **/
    public String             desc;

    /**
     * 业务信息
     * 
     * **/
    public String             bizId;

}
