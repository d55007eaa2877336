package com.alipay.kbshopdetail.rpc.base;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * 基础RPC返回
 */
public class BaseRpcResponse extends ToString implements Serializable {

    /**
     * 是否请求成功
     */
    public boolean success;

    /**
     * 业务描述，业务成功不成功
     */
    public String businessDesc;

    /**
     * 系统描述
     */
    public String systemDesc;

    /**
     * 客户端展示的ID
     */
    public String clientRpcId;

    /**
     * 版式类型
     */
    public String templateType;

    /**
     * 正常返回数据
     */
    public Map data;

    /**
     * 异常返回的一些结果
     */
    public Map extInfo;

    /**
     * rpc 错误码
     */
    public String resultCode;

}
