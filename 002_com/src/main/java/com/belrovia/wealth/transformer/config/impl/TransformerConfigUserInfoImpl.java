/*
 * Supplies the current login user id by looking up the AccountService once in the constructor and
 * asking it on each getUserId call.
 */
package com.belrovia.wealth.transformer.config.impl;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.belrovia.wealth.transformer.config.api.ITransformerConfigUserInfo;
import com.belrovia.wealth.transformer.log.TFLogger;

public class TransformerConfigUserInfoImpl implements ITransformerConfigUserInfo {
	private static final String TAG = "TransformerConfigUserInfoImpl";
	private AccountService mAccountService;

	public TransformerConfigUserInfoImpl() {
		init();
	}

	private void init() {
		// The service is resolved only here. If the lookup yields null, getUserId returns null for
		// the whole life of this object.
		mAccountService = (AccountService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.findServiceByInterface(AccountService.class.getName());
	}

	@Override
	public String getUserId() {
		String userId = null;
		if (mAccountService != null) {
			// The service is asked twice: once for the debug log and once for the returned value.
			TFLogger.debug(TAG, mAccountService.getCurrentLoginUserId());
			userId = mAccountService.getCurrentLoginUserId();
		}
		return userId;
	}

}
