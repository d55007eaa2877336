/*
 * Describes one app's details in public fields, together with a result block made of a success
 * flag, a code, a message and a memo.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import java.util.Date;

/**
 * 应用多信息 
 *
 */
public class ClientAppDetailRes {

		
	public String appId;
	
	public String appVersion;
	
	public String appName;
	
	public Date appReleaseTime;
	
	public String appIcon;
	
	public String appTrends;
	
	public String appPics;
	
	public String appDesc;
	
	public String appTag;
	
	public String categoryFirst;
	
	public String categorySecond;
	
	
	public String categoryThird;
	
	
	public String lifeHorn;
	
	public String lifeCircle;
	
	/**
	 * 服务声明
	 */
	public String serviceDeclaration;
	
	
	/**
	 * 服务热线
	 */
	public String servicePhone;
	
	/**
	 * 问题标签
	 */
	public String appLabel;

	public String webSite;

	public String appDeveloper;

	/** 处理结果 */
	public boolean success = false;
	/** 错误码 */
	public String   resultCode;
	/** 错误提示 */
	public String   resultMsg;
	/** 扩展信息，用于自定义扩展使用，比如RPC错误时携带出错信息  */
    public String   memo;
    
    /**
     * Presets resultCode to UNKNOWN and resultMsg to an unknown-error text. Because success also
     * starts false, an instance that nobody fills in reads as a failure, not as an empty success.
     */
    public ClientAppDetailRes(){
    	 resultCode    = "UNKNOWN";
    	 resultMsg     = "未知异常";
    }
}
