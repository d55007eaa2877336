/*
 * Answers sync's questions about the signed-in user and the app environment by looking up
 * framework services through the launcher's MicroApplicationContext each time. findUserInfo is the
 * shared gate: a user counts only when AuthService exists, returns user info and reports logged
 * in. queryUserId and queryUserSessionInfo both build on that gate. Nothing is cached, so results
 * follow the current login state.
 */
package com.alipay.mobile.rome.syncadapter;

import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.common.transportext.biz.util.LoginHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.rome.syncadapter.api.MixAdapterService;
import com.alipay.mobile.rome.syncadapter.api.UserSessionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合服务系统适配器实现
 *
 */
public class MixAdapterServiceImpl extends MixAdapterService {

	private static final String logTag = MixAdapterServiceImpl.class.getName();
	
	/**
	 * Returns "" rather than null when no user is logged in or the lookup throws.
	 */
	public String queryUserId() {
		String userId = "";
		try {

			UserInfo userInfo = findUserInfo();
			if (null != userInfo) {
				userId = userInfo.getUserId();
			}

		} catch (Exception e) {
			SyncLog.error(logTag, "queryUserId: [ Exception=" + e + " ]");
		}
		SyncLog.debug(logTag, "queryUserId: [ userId=" + userId + " ]");
		return userId;
	}
	
	@Override
	public UserSessionInfo queryUserSessionInfo() {
        // Returns null, not an empty object, when no logged-in user is found or an exception
        // occurs. Otherwise the user id and session id are both copied from the same UserInfo.
        UserSessionInfo userSessionInfo = null;
        UserInfo userInfo = null;
        try {
            userInfo = findUserInfo();
            if (null != userInfo) {
                userSessionInfo = new UserSessionInfo();
                userSessionInfo.userId = userInfo.getUserId();
                userSessionInfo.sessionId = userInfo.getSessionId();
            }
        } catch (Exception e) {
            SyncLog.error(logTag, "queryUserSessionInfo: [ Exception=" + e + " ]");
        }
        return userSessionInfo;
	}
	
	@Override
    public void triggerLogin() {
        // Gives no result, so login state has to be queried separately afterwards.
        LoginHelper.tryDoLogin();
    }

	/**
	 * 获取当前登陆的用户信息
	 * @return
	 */
	private static UserInfo findUserInfo() {
		UserInfo userInfo = null;
		AuthService mAuthService = (AuthService) LauncherApplicationAgent
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(AuthService.class.getName());
		if (mAuthService != null) {
			userInfo = mAuthService.getUserInfo();
			// User info is discarded when isLogin is false, so info for a user who is not logged
			// in is never returned.
			if (userInfo != null && mAuthService.isLogin()) {
			} else {
				userInfo = null;
			}
		}
		return userInfo;
	}

	@Override
	public boolean isLoginState() {
		boolean result = false;
		AuthService mAuthService = (AuthService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
		// Checks only isLogin, without reading user info.
		if (mAuthService != null && mAuthService.isLogin()) {
			result = true;
		}
		return result;
	}

	@Override
	public boolean isSandboxEnv() {
		boolean isSandboxEnv = false;
		try {
			MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
			ChannelConfig channelConfig = (ChannelConfig) microApplicationContext.findServiceByInterface(ChannelConfig.class.getName());
			// Example: "TRUE" or "true" gives true. "yes", an absent key, or a missing
			// ChannelConfig (its NullPointerException is caught) gives false.
			String isSandboxStr = channelConfig.getConfig("isSandbox");
			if (null != isSandboxStr) {
				isSandboxEnv = Boolean.valueOf("true".equalsIgnoreCase(isSandboxStr));
			}
			SyncLog.error(logTag, "isSandboxEnv..isSandboxFlag = " + isSandboxEnv + ", isSandboxStr=" + isSandboxStr);

		} catch (Exception e) {
			SyncLog.error(logTag, "isSandboxEnv = " + e);
		}

		return isSandboxEnv;
	}

	@Override
	public List<String> queryAccountList() {
		List<String> accountIdList = null;
		AccountService accountService = (AccountService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());

		// Returns null, never an empty list, both when AccountService is missing and when it
		// reports no accounts.
		if (accountService == null) {
			SyncLog.warn(logTag, "queryAccountList accountService is null");
			return accountIdList;
		}
		List<UserInfo> userInfoList = accountService.queryAccountList();
		if (userInfoList != null && userInfoList.size() > 0) {
			accountIdList = new ArrayList<String>();
			// Ids keep the order of the service's list, so two accounts give a two-element list in
			// the same order.
			for (UserInfo userInfo : userInfoList) {
				accountIdList.add(userInfo.getUserId());
			}
		} else {
			SyncLog.warn(logTag, "queryAccountList userInfoList is null");
		}

		return accountIdList;
	}
	
}
