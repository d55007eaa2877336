/*
 * Plain request holder for a paged list query by info type and area, with optional coordinates and
 * channel info.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

public class CommonInfoRequest 
{
	/**
	 * 列表类型
	 */
	public String infoType;
	
	/**
	 * 区域编码
	 */
	public String areaCode;
	
	/**
	 * 区域类型
	 */
	public String areaType;
	
	/**
	 * 纬度
	 */
	public Double latitude;
	
	/**
	 * 经度
	 */
	public Double longitude;
	
	/**
	 * 页码
	 */
	public int pageIndex;
	
	/**
	 * 每页条数
	 */
	public int pageSize;
	
	/**
	 * 渠道参数
	 */
	public String chInfo;
	
	public CommonInfoRequest() 
	{
		// These are primitive ints, already 0 by default, so the page fields can never be null,
		// unlike the Double coordinates.
		pageIndex = 0;
		pageSize = 0;
	}
}
