package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.Date;

/**
 * 查询城市列表信息的请求结构.
 * 
 * 
 */
public class CityRequest extends BaseRpcRequest implements Serializable {

    /**
     * 业务类型:CSA.
     */
    public String bizType;

    /**
     * 城市版本id.
     */
    public Date   gmtLast;
}
