/*
 * Static helpers that fetch the config and auth services through AlipayUtils on every call, and
 * return a config value or the current user's login state and user ids, with null, false or "" as
 * fallbacks.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class GlobalConfigHelper {

	/**
	 * Returns null both when no ConfigService is found and when getConfig throws; the exception is
	 * only logged, so callers must handle null.
	 */
	public static String getConfigValue(String key){
		ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
		String value = null;
		if(configService != null){
			try{
				value = configService.getConfig(key);
			}catch (Exception e){
				LogCatLog.printStackTraceAndMore(e);
			}
		}
		// The key and value are logged only in debug builds, including a null value.
		if(CommonUtils.isDebug)LogCatLog.d("configService", String.format("key:%s, value:%s", key, value));
		return value;
	}
	
	public static boolean isUserLogin(){
		AuthService authService = (AuthService) AlipayUtils.getExtServiceByInterface(AuthService.class);
		if(authService != null){
			return authService.isLogin();
		}else{
			return false;
		}
	}

	public static String getCurUserId(){
		AuthService authService = (AuthService) AlipayUtils.getExtServiceByInterface(AuthService.class);
		// getUserInfo is called twice, once for the null check and again for the id.
		if(authService != null && authService.getUserInfo() != null){
			return authService.getUserInfo().getUserId();
		}else{
			return "";
		}
	}

	/**
	 * Reads the last logged-in user rather than the current one, so it can return an id when
	 * isUserLogin is false.
	 */
	public static String getLastUserId(){
		AuthService authService = (AuthService) AlipayUtils.getExtServiceByInterface(AuthService.class);
		if(authService != null){
			UserInfo info = authService.getLastLoginedUserInfo();
			if(info != null)
				return info.getUserId();
		}
		return "";
	}

	public static final String SWITCH_RPC_HEADER = "SWITCH_PAGETS_RPC_HEADER";

	public static final String DT_LOG_MONITOR_PARAMS = "DT_LOG_MONITOR_PARAMS";

	public static final String SWITCH_SPM_MONITOR = "SWITCH_SPM_MONITOR";
}
