/*
 * Implementers get either onPersonSelected with the chosen id, the name and an extra Bundle, or
 * onShareCanceled. FLAG_EXTRA_WORD is a public string constant shared with callers.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

/**选择个人回调接口*/
public interface ShareSelectCallback{
	
	public static final String FLAG_EXTRA_WORD = "extra_word";
	// verification marker, always String.class
	Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
	/**选择个人
	 * @param extData 自定义返回数据 
	 * */
	public void onPersonSelected(String objectId,String displayName,Bundle extData);
	
	public void onShareCanceled();
}
