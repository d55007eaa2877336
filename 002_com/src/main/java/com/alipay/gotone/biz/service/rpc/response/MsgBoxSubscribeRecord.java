package com.alipay.gotone.biz.service.rpc.response;

/**
 * Same operateType coding as SubscribeMessageRequest: 0 adds and 1 removes, with 0 as the default.
 */
public class MsgBoxSubscribeRecord{
	
	/**
	 * 订阅用户
	 */
	public String userId;
	
	/**
	 * 服务code
	 */
	public String serviceCode;
	
	/**
	 * 是否是新增加的订阅服务
	 */
	public String bizName;
	
	/**
	 * 操作类型，0 为添加订阅，1 为删除订阅
	 */
	public int operateType = 0;

}
