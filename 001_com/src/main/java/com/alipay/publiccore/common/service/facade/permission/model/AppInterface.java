package com.alipay.publiccore.common.service.facade.permission.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用接口dto
 * 
 * 
 */
public class AppInterface extends ToString implements Serializable {

    /**
     * 应用id
     */
    public String            appId;

    /**
     * 接口名称
     */
    public String            interfaceName;

    /**
     * 接口调用方式列表
     */
    public List<String>      methodInvokeType = new ArrayList<String>();

    /**
     * 接口详细配置
     */
    public InterfaceConfig interfaceConfig;

}
