/*
 * Per-interface settings: target system and controller, signing and callback flags, public and
 * charge flags, security level, supported platforms and minimum client version. The boolean flags
 * default to false.
 */
package com.alipay.publiccore.common.service.facade.permission.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterfaceConfig extends ToString implements Serializable {
    
    /**
     * 目标系统名称
     */
    public String targetSystem;
    
    /**
     * 域名（服务名）
     */
    public String targetController;
    
    public boolean isNeedSign;
    
    /**
     * Starts as an empty list, so it is not null unless reassigned.
     */
    public List supportClientPlatforms = new ArrayList();
    
    public boolean isCallback;
    
    /**
     * 接口类型
     */
    public String interfaceType;

    /**
     * 是否公有，true:公有，false:私有
     */
    public boolean isPublic;
    
    /**
     * 是否收费，true:收费，false:免费
     */
    public boolean isCharge;
    
    /**
     *  安全级别
     */
    public String securityLevel;
    
    /**
     * 支持的最低版本
     */
    public String supportClientVersion;
}
