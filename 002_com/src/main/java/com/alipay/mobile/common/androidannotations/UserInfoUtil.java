/*
 * Reads the current user's id through the user info helper and returns null when there is no user
 * info or when the lookup throws, in which case the exception is logged.
 */
package com.alipay.mobile.common.androidannotations;

import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public final class UserInfoUtil {

	public final static String getUserId() {
		try {
			UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
			return userInfo != null ? userInfo.getUserId() : null;
		} catch (Exception e) {
			LogCatLog.printStackTraceAndMore(e);
		}
		return null;
	}	
	
}
