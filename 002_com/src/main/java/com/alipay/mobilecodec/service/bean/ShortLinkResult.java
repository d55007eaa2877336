/*
 * Short-link creation outcome; success starts false, with content or errorMsg set.
 */
package com.alipay.mobilecodec.service.bean;

public class ShortLinkResult {

	public boolean success = false;
	public String  content;
	public String  errorMsg;
}
