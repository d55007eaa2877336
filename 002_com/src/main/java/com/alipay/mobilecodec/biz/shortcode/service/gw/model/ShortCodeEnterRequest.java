package com.alipay.mobilecodec.biz.shortcode.service.gw.model;

import java.util.Map;

/**
 * 代表动码请求的模型
 *
 * @ClassName ShortCodeEnterRequest
 */
public class ShortCodeEnterRequest {

	/**
	 * 动码
	 */
	public String shortCode;

	/**
	 * 参数信息
	 */
	public Map    extInfo;
}
