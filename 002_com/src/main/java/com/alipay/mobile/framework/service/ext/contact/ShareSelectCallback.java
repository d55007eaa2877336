package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

/**
 * Two outcomes: onPersonSelected with the target details, or onShareCanceled.
 */
public interface ShareSelectCallback {
	
	public static final String FLAG_EXTRA_WORD = "extra_word";

	/**
	 * @param targetAccount 目标账号
	 * @param targetType 目标类型
	 * @param loginInfo 选中对象的信息
	 */
	void onPersonSelected(String targetAccount, String targetType, Bundle loginInfo);
	
	void onShareCanceled();
}
