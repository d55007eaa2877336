/*
 * Input for creating a short link from a domain, target URL and business parameters; validDate
 * defaults to 24 * 60 = 1440 minutes, and extParams starts as an empty HashMap rather than null.
 */
package com.alipay.mobilecodec.service.bean;

import java.util.HashMap;
import java.util.Map;

public class CreateShortLinkInfo {


	/**
	 * 短链域名
	 */
	public String       shortLinkDomain;

	/**
	 * 目标url
	 */
	public String       targetUrl;

	/**
	 * 生成短链的默认值部分
	 */
	public String       defaultUrlCode;

	/**
	 * 业务参数
	 */
	public Map          bizParameters;

	/**
	 * 用户ID
	 */
	public String       userId;

	/**
	 * 短链url 的有效期,默认24小时,单位：分钟
	 */
	public int          validDate = 24 * 60;

	/**
	 * 扩展参数
	 */
	public Map          extParams = new HashMap();
}
