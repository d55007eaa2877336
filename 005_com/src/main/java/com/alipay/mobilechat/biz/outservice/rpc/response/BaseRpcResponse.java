package com.alipay.mobilechat.biz.outservice.rpc.response;

import java.io.Serializable;

/**
 * 
 * @ClassName: BaseRpcResponse 类名 
 * @Description:  Rpc 返回类基类
 */
public class BaseRpcResponse implements Serializable {
    /**
     * Common status fields, inherited and serialized by every response subclass.
     */
    public int    resultStatus;
    public String memo;
    public String targetUrl;
}
