package com.alipay.kbevaluation.common.service.rpc.request.common;

import com.alipay.kbevaluation.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基础请求定义
 */
public class BaseRpcReq extends ToString implements Serializable {

    /**
     * 排行榜模板参数
     */
    public String templateParams;

    /**
     * 模板定位服务的templateAdapter辅助定位参数字符串（工作流接入场景需要透传）
     */
    public String templateType;

    /**
     * 纬度
     */
    public Double latitude;

    /**
     * 经度
     */
    public Double longitude;

    /**
     * 城市ID
     */
    public String cityId;

    /**
     * 城市编码
     */
    public String cityCode;

    /**
     * 国家编码
     */
    public String countryId;

    /**
     * 业务线编码
     */
    public String businessAreaId;

    /**
     * 操作系统
     */
    public String systemType;

    /**
     * 监控信息
     */
    public String dtLogMonitor;
}
