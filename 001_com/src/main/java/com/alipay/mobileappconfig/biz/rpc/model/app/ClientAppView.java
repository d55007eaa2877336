/*
 * Describes one client app in plain public fields: identity, display text, package locations and
 * checksum, status, version, source, display and authorization flags, rank and extra data.
 * Primitive fields start at false or 0 and strings start null, so a reader must treat a null
 * string as unset.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户端应用信息
 * 
 *
 */
public class ClientAppView {
	
	 /**
     * id
     */
    public long id = 0l;

	/**
	 * 应用的id
	 */
	public String appId;
	
	/**
	 * 是否支付宝内置应用
	 */
	public boolean alipayApp = false;
	
	/**
	 * 应用名称
	 */
	public String name;
	
	/**
	 * 应用图标
	 */
	public String iconUrl;
	/**
	 * 应用距离信息
	 */
	public String slogan;
	
	
	public long pkgSize = 0l;
	/**
	 * 应用包地址
	 */
	public String pkgUrl;
	/**
	 * 应用更新包的地址
	 */
	public String pkgUrlNew;
	
	
	/**
	 * 应用增量更新包
	 */
	public String incrementPkgUrl;
	
	
	/**
	 * 应用包MD5
	 */
	public String md5;
	/**
	 * 应用页面地址
	 */
	public String pageUrl;
	/**
	 * Schema
	 */
	public String schemeUri;
	
	/**
	 * 应用的状态，dowload,install,update,trylaunch
	 */
	public String status;
	
	/**
	 * 应用的版本信息
	 */
	public String version;
	
	/**
	 * 应用来源
	 */
	public String appSource;
	/**
	 * 应用描述信息
	 */
	public String desc;
	/**
	 * 需要显示
	 */
	public boolean display = false;
	/**
	 * 是否可移动
	 */
	public boolean movable = false;
	
	/**
	 * 是否可自动更新
	 */
	public boolean autoStatus = false;

    /**
     * The recommendation and authorization flags all start false. An unset view is therefore
     * neither recommended nor marked as needing authorization.
     */
    public boolean recommend = false;
	
    public boolean needAuthorize = false;
    
    /**
     * 是否免授权
     */
    public boolean autoAuthorize = false;
    public int rank = 0;
    
    // 预留参数
    public String extra;
    /**
     * Starts as an empty HashMap, so callers can add entries without a null check unless the field
     * is reassigned.
     */
    public Map<String, Object> bizOptionMap = new HashMap<String, Object>();
    
    @Deprecated
    public String  extProperties;
    
    public String  thirdPkgName;
    
    /**
     * 应用包下载包类型:DOWNLOADTYPE_INCREMENT(增量包),DOWNLOADTYPE_FULL(全量包),DOWNLOAD_BOTHTYPE(两种包都提供)
     */
    public String  pkgType;
    
    /**
     * h5应用cdn任意文件基础地址
     */
    public String h5AppCdnBaseUrl;
    /**
     * 阶段扩展属性
     */
    public String stageExtProp;

	
}
