/*
 * Result of a subscription query; success starts false and msgBoxRecords starts as an empty list
 * rather than null.
 */
package com.alipay.gotone.biz.service.rpc.response;

import java.util.ArrayList;
import java.util.List;

public class MsgBoxSubscribeResult {
	
	/**
	 * 请求是否成功
	 */
	public boolean success = false;

	/**
	 * 失败错误码
	 */
	public String resultCode;
	
	/**
	 * 失败信息
	 */
	public String resultDesc;
	
	/**
	 * 返回的订阅的实例列表
	 */
	public List<MsgBoxSubscribeRecord> msgBoxRecords = new ArrayList<MsgBoxSubscribeRecord>();

}
