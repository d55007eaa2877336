/*
 * Notice naming the message and public account whose news content is to be fetched.
 */
package com.alipay.mobile.publicplatform.news;

public class WholeMsgGlobalNotice {

	/**
	 * msg id
	 */
	public String msgId;

	/**
	 * 公众账户Id
	 */
	public String publicId;
	
}
