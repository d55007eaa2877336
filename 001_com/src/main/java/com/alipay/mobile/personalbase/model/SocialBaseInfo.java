/*
 * Plain holder for a user's display name and icon string, both public fields used directly.
 */
package com.alipay.mobile.personalbase.model;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 用户social信息 主要是头像用户名
 */
public class SocialBaseInfo {
	
	public String displayName;
	
	public String icon;

	public SocialBaseInfo() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
