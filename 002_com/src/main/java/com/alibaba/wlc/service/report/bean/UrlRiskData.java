package com.alibaba.wlc.service.report.bean;

/**
 * url holds a 32-character MD5 digest, not the address itself.
 */
public class UrlRiskData {

	/**
	 * 类型 sms, im, notice
	 */
	public String type;

	/**
	 * url md5（32）
	 */
	public String url;

	/**
	 * 收到时间戳
	 */
	public long receive;

	/**
	 * 打开时间戳
	 */
	public long open;

}
