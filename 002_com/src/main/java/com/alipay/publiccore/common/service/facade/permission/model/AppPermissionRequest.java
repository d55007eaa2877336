package com.alipay.publiccore.common.service.facade.permission.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * app接口权限检查请求
 */
public class AppPermissionRequest extends ToString implements Serializable{
    
    /** appId*/
    public String appId;
    /** 接口类型*/
    public String interfaceType;
    
}
