package com.alipay.mobile.personalbase.model;

/**
 * Display name and icon
 *
 */
public class SocialBaseInfo {
	/**
	 * Plain holder. Both fields start null, and nothing here fills them.
	 */
	public String icon;
	public String displayName;

}
