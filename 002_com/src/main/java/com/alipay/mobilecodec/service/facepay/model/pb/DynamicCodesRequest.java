package com.alipay.mobilecodec.service.facepay.model.pb;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 批量获取动态码的request
 *
 */
public class DynamicCodesRequest {

	/**
	 * tid
	 */
	public String tid;

	/**
	 * 渠道id
	 */
	public String channelIndex;

	/**
	 * 批次id
	 */
	public String batchId;

	/**
	 * 扩展信息
	 */
	public Map    extraParams = new HashMap();
}
