/*
 * Reads remote config values through ConfigService, and the current or last logged-in user through
 * AuthService. Both services are fetched with AlipayUtils.getExtServiceByInterface on every call.
 * When a service or its data is missing, each method falls back to a default: null, an empty
 * string, false or the caller's def.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class GlobalConfigHelper {
	public static final String SWITCH_SPM_MONITOR = "SWITCH_SPM_MONITOR";
	public static final String SWITCH_RPC_HEADER = "SWITCH_PAGETS_RPC_HEADER";
	public static final String DT_LOG_MONITOR_PARAMS = "DT_LOG_MONITOR_PARAMS";

	/**
	 * Returns the parsed value only if it is at least minimum; an empty value, a parse failure or
	 * a too-small number gives def. Example with def 10 and minimum 3: "5" gives 5, "2" gives 10,
	 * "abc" gives 10.
	 */
	public static long getConfigLong(String key, long def, long minimum) {
		String value = getConfigValue(key);
		if (!TextUtils.isEmpty(value)) {
			long result = def;
			try {
				result = Long.parseLong(value);
			} catch (NumberFormatException e) {
				O2OLog.getInstance().error("StackTrace", e);
			}
			if (result >= minimum) {
				return result;
			}
		}
		return def;
	}

	public static String getConfigValue(String key) {
		ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
		if (configService != null) {
			try {
				// Any exception from the service is logged and turned into a null result.
				return configService.getConfig(key);
			} catch (Exception e) {
				O2OLog.getInstance().error("StackTrace", e);
			}
		}
		return null;
	}

	/**
	 * Uses the currently logged-in user's info; returns an empty string when there is no auth
	 * service or no user info.
	 */
	public static String getCurUserId() {
		String userid = "";
		AuthService authService = (AuthService) AlipayUtils.getExtServiceByInterface(AuthService.class);
		if (authService != null && authService.getUserInfo() != null) {
			userid = authService.getUserInfo().getUserId();
		}
		return userid;
	}

	/**
	 * Uses the last logged-in user's info, by which the disk and security cache helpers key their
	 * entries; returns an empty string when unavailable.
	 */
	public static String getLastUserId() {
		String userid = "";
		AuthService authService = (AuthService) AlipayUtils
				.getExtServiceByInterface(AuthService.class);
		if (authService != null) {
			UserInfo userInfo = authService.getLastLoginedUserInfo();
			if (userInfo != null)
				userid = userInfo.getUserId();
		}
		return userid;
	}

	/**
	 * False when the auth service cannot be found.
	 */
	public static boolean isUserLogin() {
		boolean ret = false;
		AuthService authService = (AuthService) AlipayUtils.getExtServiceByInterface(AuthService.class);
		if (authService != null) {
			ret = authService.isLogin();
		}
		return ret;
	}
}
