package com.alipay.kbshopdetail.rpc.base;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * 基础RPC请求
 */
public class BaseRpcRequest extends ToString implements Serializable {

    /**
     * 业务来源
     */
    public String src;

    /**
     * 业务区域ID
     */
    public String businessAreaId;

    /**
     * 区县ID
     */
    public String countyId;

    /**
     * 城市编码
     */
    public String cityId;

    /**
     * 监控的参数
     */
    public String monitorParams;

    /**
     * 纬度
     */
    public double y;

    /**
     * 经度
     */
    public double x;

    /**
     * 操作系统
     */
    public String systemType;

    /**
     * rpc额外透传的参数，由业务线自行定义
     */
    public Map extInfo;

}
