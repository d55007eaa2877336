/*
 * Plain holder for one collected user action: object type and ID, action type, channel info, and
 * an optional location as nullable Doubles.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

public class CollectInfoRequest {
	
	/**
	 * 对象分类
	 */
	public String objectType;
	
	/**
	 * 对象ID
	 */
	public String objectId;
	
	/**
	 * 行为分类
	 */
	public String actionType;
	
	/**
	 * 渠道参数
	 */
	public String chInfo;
	
	/**
	 * 纬度
	 */
	public Double latitude;
	
	/**
	 * 经度
	 */
	public Double longitude;
}
