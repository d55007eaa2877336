/*
 * Plain holder of a title, a head image URL with its size, and a flag for showing a push.
 */
package com.alipay.mobile.personalbase.model;

import com.alipay.android.hackbyte.ClassVerifier;

public class SocialPushInfo {

	public String titleName;
	
	public String headUrl;
	
	public int headSize;
	
	public boolean showPush;
	
	public SocialPushInfo(){
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
