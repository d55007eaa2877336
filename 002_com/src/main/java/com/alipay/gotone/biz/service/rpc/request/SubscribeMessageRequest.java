package com.alipay.gotone.biz.service.rpc.request;

/**
 * operateType defaults to 0, so a new request adds a subscription unless it is set to 1.
 */
public class SubscribeMessageRequest{
	
	/**
	 * 服务code
	 */
	public String serviceCode;
	
	/**
	 * 操作行为, 0 为添加订阅，1 为删除订阅
	 */
	public int operateType = 0;

}
