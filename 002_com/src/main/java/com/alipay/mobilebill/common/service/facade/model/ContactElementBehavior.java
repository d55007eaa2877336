package com.alipay.mobilebill.common.service.facade.model;

/**
 * 卡片行为
 */
public class ContactElementBehavior {

	/**
	 * 动作
	 */
	public String action;

	/**
	 * 行为文案
	 */
	public String text;
}
