/*
 * Either of two outcomes reaches the implementer: onShareSucceed with a message and a
 * contact-state string, or onShareCanceled with no data.
 */
package com.alipay.mobile.framework.service.ext.contact;

import com.alipay.android.hackbyte.ClassVerifier;

/**分享结果回调接口*/
public interface ShareResultCallback {
	// verification marker, always String.class
	Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

	/**分享完成*/
	public void onShareSucceed(String retMsg,String contactStateType);
	public void onShareCanceled();
}
