package com.alipay.publiccore.common.service.facade.app.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 套码转换请求
 */
public class PublicTransRequest extends ToString implements Serializable{
    /** 来源appid*/
    public String sourceAppId;
    /** 服务id*/
    public String serviceId;
    /** 业务上下文参数*/
    public String bizContext;
    
}
