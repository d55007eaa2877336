package com.alipay.mobileappconfig.biz.rpc.model.app;

/**
 * 客户端返回应用ID和installationVersion的关系
 * 
 *
 */
public class ClientAppVersion {
	
	/**
	 * 应用id
	 */
	public String appId;
		
	/**
	 * 内置版本
	 */
	public String version;
		

}
