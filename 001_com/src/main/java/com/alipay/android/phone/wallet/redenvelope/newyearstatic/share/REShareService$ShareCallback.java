/*
 * Callback contract for a share flow. start and end mark the beginning and end of sharing. The
 * outcome is reported as success with the chosen target and activity, as cancel, or as failure
 * with an error code.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.share;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;

/** 
* @Description: 分享回调 
*  
*/  
public interface REShareService$ShareCallback {

	Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

	void onSuccess(ShareTarget target, Activity activity);


	void onCancel();


	void onFailed(String errorCode, Activity activity);


	/** 
	 * 开始分享时触发
	 */  
	void start();


	/**
	 * 结束分享时触发
	 */  
	void end();
}
