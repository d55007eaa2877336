/*
 * Result of an app permission check, extending the common result with the app's identity, status,
 * scene, interfaces, key holder, extra config and domain whitelist. The interface list and config
 * map start empty, while appSecret and domainWhiteList start null. The three time fields are longs
 * that stay 0 when unset.
 */
package com.alipay.publiccore.common.service.facade.permission.model;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppPermissionResult extends PublicResult implements Serializable {

    /**
	 * appId
	 */
	public String appId;
	
    /**
     * 应用接口配置信息
     */
    public List appInterfaces = new ArrayList();
    /**
	 * app secret
	 */
	public AppSecret appSecret;
    
    /**
     * 扩展属性,APP粒度
     */
    public Map extraConfig = new HashMap();
    /**
     * 应用名称
     */
	public String appName;
	
	/**
	 * app创建时间
	 */
	public long gmtCreate;
	/**
	 * app修改时间
	 */
	public long gmtModified;
	/**
	 * app失效时间
	 */
	public long expireTime;
	/**
	 * devId
	 */
	public String devId;
	/**
	 * appStatus
	 */
	public String appStatus;
	/**
	 * appScene
	 */
	public String appScene;
	/**
	 * 域名白名单
	 */
	public List domainWhiteList;
}
