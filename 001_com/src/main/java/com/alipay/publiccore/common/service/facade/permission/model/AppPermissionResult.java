package com.alipay.publiccore.common.service.facade.permission.model;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用接口详细信息和权限dto
 * 
 * 
 */
public class AppPermissionResult extends PublicResult implements Serializable {

    /** 创建时间 */
    public long                gmtCreate         = 0l;

    /**修改时间  */
    public long                gmtModified       = 0l;

    /** 应用ID */
    public String              appId;

    /**开发者ID*/
    public String              devId;

    /**应用名称 */
    public String              appName;

    /**应用状态  */
    public String              appStatus;

    /** 应用场景*/
    public String              appScene;

    /** 应用安全信息 */
    public AppSecret        appSecret;

    /** 应用接口信息 */
    public List<AppInterface> appInterfaces     = new ArrayList<AppInterface>();

    /** 应用域名白名单 */
    public List<String>        domainWhiteList;

    /**应用额外配置 */
    public Map<String, String> extraConfig       = new HashMap<String, String>();

    /**过期时间*/
    public long                expireTime        = 0l;
}
