/*
 * Supplies request defaults that tag each outgoing HTTP request with two characters of the
 * logged-in user's id, read from the given AccountService.
 */
package com.alipay.mobile.security.authcenter.service;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.framework.service.common.impl.DefaultConfig;
import com.alipay.mobile.framework.service.ext.security.AccountService;

import org.apache.http.message.BasicHeader;

class LoginDefaultConfig extends DefaultConfig {
	final AccountService accountService;

	LoginDefaultConfig(AccountService accountService) {
		this.accountService = accountService;
	}

	/**
	 * 用当前登录用户id的一部分增加uid的header
	 * 
	 * @param request
	 */
	@Override
	public void addExtHeaders(HttpUrlRequest request) {
		try {
			String userId = this.accountService.getCurrentLoginUserId();
			if (!TextUtils.isEmpty(userId) && userId.length() > 3) {
				// Takes the third-to-last and second-to-last characters, so "abcdef" gives "de".
				// An id that is null, empty or three characters or shorter adds no header.
				request.addHeader(new BasicHeader("uid", userId.substring(
						userId.length() - 3, userId.length() - 1)));
			}
		} catch (Exception ex) {
			// Any failure, such as one from the account lookup, is only logged, and the request
			// goes on without the uid header.
			LoggerFactory.getTraceLogger().warn("LoginServiceImpl", ex);
		}
	}
}
