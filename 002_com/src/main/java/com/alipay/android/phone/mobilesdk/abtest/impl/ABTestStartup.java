/*
 * Start-up task that triggers a did-level experiment fetch with the START_UP action. It returns
 * early if the account service is missing, or if there is a logon id whose auto-login state is
 * neither -1 nor 0.
 */
package com.alipay.android.phone.mobilesdk.abtest.impl;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.model.DiversionType;
import com.alipay.android.phone.mobilesdk.abtest.model.RefreshActionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.security.util.AuthUtil;

/**
 * <p>
 * ABTest SDK启动入口类。
 */
public class ABTestStartup implements Runnable {

	private static final String TAG = "darwin_"
			+ ABTestStartup.class.getSimpleName();

	@Override
	public void run() {
		// 仅无登录态时
		AccountService accountService = (AccountService) LauncherApplicationAgent
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(AccountService.class.getName());
		// getInstance runs before the null check, so the singleton is built and loaded even when
		// the account service cannot be found.
		ABTestConfigService instance = ABTestConfigService.getInstance();

		if (accountService == null) {
			return;
		}

		// 登录态判定
		String logonId = accountService.getCurrentLoginLogonId();
		// An empty logon id skips the auto-login check and goes on to the fetch.
		if (!TextUtils.isEmpty(logonId)) {
			int currentAutoLoginState = AuthUtil
					.getCurrentAutoLoginState(logonId);
			if (currentAutoLoginState != -1 && currentAutoLoginState != 0) {
				return;
			}
		}

		// BY_DID bypasses the uid check in fetchExpConfig, so this fetch does not need a user id.
		instance.fetchExpConfig(DiversionType.BY_DID,
				RefreshActionType.START_UP); //触发did实验加载
		LoggerFactory.getTraceLogger().info(TAG, "abtest startup call.");
	}

}
