/*
 * Describes one spending record for display: title, amount, inOut, status text, memo, voice memo
 * URL, logo and detail URL. inOut starts as "none", and the constructor gives extInfo an empty
 * HashMap, so a freshly built record never has a null extension map.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.util.HashMap;
import java.util.Map;

public class RecordModel {

	/**
	 * 扩展信息
	 */
	public Map extInfo;
	
	/**
	 * 花钱的标题
	 */
	public String consumeTitle;

	/**
	 * 花钱的金额
	 */
	public String consumeFee;

	/**
	 * 花钱的方向
	 */
	public String inOut = "none";

	public String gmtCreateDesc;

	/**
	 * 状态描述
	 */
	public String bizStateDesc;

	/**
	 * 备注
	 */
	public String memo;
	
	/**
	 * 语音备注URL
	 */
	public String voiceMemoUrl;

	/**
	 * logo图片
	 */
	public String logo;
	
	public String funnyFaceId;

	/**
	 * 账单详情URL
	 */
	public String billDetailUrl;

	public RecordModel() {
		extInfo = new HashMap();
	}
}
