/*
 * Reply to a short-code entry: success starts false, and every other field is a String left null
 * until set, including url and followAction.
 */
package com.alipay.mobilecodec.biz.shortcode.service.gw.model;

/**
 * 代表动码响应的模型
 *
 * @ClassName ShortCodeEnterResponse
 */
public class ShortCodeEnterResponse {

	/**
	 * 是否成功
	 */
	public boolean success = false;

	/**
	 * 响应码
	 */
	public String  resultCode;

	/**
	 * 响应信息
	 */
	public String  resultDesc;

	/**
	 * 响应url
	 */
	public String  url;

	public String  followAction;

	public String  resultView;

	public String  prodCode;

	public String  msgType;

	public String  fullPage;
}
