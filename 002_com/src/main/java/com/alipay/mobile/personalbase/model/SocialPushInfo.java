/*
 * Public-field holder for push display: flag, title, head URL, size.
 */
package com.alipay.mobile.personalbase.model;

/**
 * Push info
 *
 */
public class SocialPushInfo {
	public boolean showPush;
	public String titleName;
	public String headUrl;
	public int headSize;

}
