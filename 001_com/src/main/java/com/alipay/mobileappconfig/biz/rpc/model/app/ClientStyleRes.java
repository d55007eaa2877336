package com.alipay.mobileappconfig.biz.rpc.model.app;

/**
 * 修改客户端风格的返回值。
 *
 *
 */
public class ClientStyleRes {

	/**
	 * 客户端上报风格结果
	 */
	public int resultCode = 0;
	            
	/**
	 * 结果描述信息
	 */
	public String resultMsg;
	
}
