package com.alipay.mobile.framework.service.ext.contact;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 自定义分享渠道接口
 * */
public interface ShareHandler {
	// verification marker, always String.class
	Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
	
	/**处理分享
	 */
	public boolean share(Activity activity,String extTokenParam,String shareName);
}
