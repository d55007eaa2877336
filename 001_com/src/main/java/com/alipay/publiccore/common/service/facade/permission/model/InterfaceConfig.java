package com.alipay.publiccore.common.service.facade.permission.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用接口详细配置dto
 * 
 * 
 */
public class InterfaceConfig extends ToString implements Serializable {

    /**应用接口类型*/
    public String       interfaceType;

    /** 目标系统 */
    public String       targetSystem;

    /** 目标控制器 */
    public String       targetController;

    /** 支持的客户端平台 */
    public List<String> supportClientPlatforms = new ArrayList<String>();

    /** 支持的客户端版本 */
    public String       supportClientVersion;

    /** 接口安全级别 */
    public String       securityLevel;

    /** 接口是否需要签名 */
    public boolean      isNeedSign;

    /** 是否需要收费 */
    public boolean      isCharge;

    /** 是否是公开接口 */
    public boolean      isPublic;

    /** 是否有在回调中返回 */
    public boolean      isCallback;
}
