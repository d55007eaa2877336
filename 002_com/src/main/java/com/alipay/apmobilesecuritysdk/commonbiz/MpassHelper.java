/*
 * Looks up the framework's AuthService and returns the logged-in user's id. It returns "" instead
 * when the service or its user info is absent, or when CommonUtils.a flags the id.
 */
package com.alipay.apmobilesecuritysdk.commonbiz;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

/**
 * MPaaS 相关的辅助类
 */
public class MpassHelper {
	/**
	 * 从 MPaaS 的 AuthService 中获取 UserId
	 *
	 * @return 获取不到 UserId 时返回 ""
	 */
	public static String getUserId2() {
		String userId = null;
		// The service is resolved by interface name and may come back null, which leaves userId
		// null for the check below.
		AuthService authService = (AuthService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(AuthService.class.getName());
		if (authService != null) {
			if (authService.getUserInfo() != null) {
				userId = authService.getUserInfo().getUserId();
			}
		}
		if (CommonUtils.a(userId)) {
			userId = "";
		}

		return userId;
	}
}
