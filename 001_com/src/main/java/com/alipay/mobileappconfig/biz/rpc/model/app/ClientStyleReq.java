package com.alipay.mobileappconfig.biz.rpc.model.app;

/**
 * 修改客户端风格的请求参数集。
 *
 *
 */
public class ClientStyleReq {
	
	/**
	 * 客户端平台信息
	 */
	public String platform;
	
	/**
	 * 客户端风格
	 */
	public String clientStyle;
	
}
