/*
 * Describes one nearby marketing activity returned to the client: where to redirect, which logo
 * and text to show, the rule id behind it, a weight, and the reason the strategy chose it.
 */
package com.alipay.mobilepromo.common.service.facade.offlinetaobao.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

public class NearActivityInfo extends ToString implements Serializable{
	/**
	 * 跳转URL
	 */
	public String redirectUrl;
	/**
	 * logo图片地址
	 */
	public String logoUrl;
	/**
	 * 文案
	 */
	public String logoName;
	/**
	 * 规则方案id
	 */
	public String ruleId;
	/**
	 * 权重值
	 */
	public Double weight;
	/**
	 * 策略返回原因
	 */
	public String reason;
}
