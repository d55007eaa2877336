package com.alipay.gotone.biz.service.rpc.result;

/**
 * 通用返回结构
 */

public class CommonResult {

    /**
     * 请求是否成功
     */
    public boolean success = false;

    /**
     * 失败错误码
     */
    public String  resultCode;
    /**
     * 失败信息
     */
    public String  resultDesc;
    /**
     * 用户id
     */
    public String  userId;

    /**
     * 推送消息id
     */
    public String  msgId;
}
