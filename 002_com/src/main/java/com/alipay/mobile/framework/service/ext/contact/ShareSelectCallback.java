package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

import com.alipay.mobile.personalbase.model.ShareModel;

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

	/**
	 * After an outside share, the user chose to pass the content on to WeChat: its friends
	 * (toFriends true) or its moments. A callback that offers no such share ignores it.
	 */
	default void onShareToWX(boolean toFriends, ShareModel shareModel) {
	}

	/**
	 * After an outside share, the user closed the result and the share is over. A callback with
	 * nothing to do then ignores it.
	 */
	default void onShareComplete() {
	}
}
