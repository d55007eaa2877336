package com.alipay.gotone.biz.service.rpc.request;

/**
 * 小喇叭删除
 */
public class MsgBoxRemoveRequest {
    
    /**
     * userId and msgId default to null, and nothing here checks that either is set before sending.
     */
    public String userId;

    public String msgId;

    /**
     * 请求发生时间,毫秒数
     */
    public long gmtCreate = 0;

    /**
     * 指令类型
     */
    public String commandType;

    /**
     * 服务的bizType
     */
    public String serviceCode;
    /**
     * PUSH 推送， DELETE 删除, VIEWIN 查看INVALID 失效
     */
    public String operateType;
}
