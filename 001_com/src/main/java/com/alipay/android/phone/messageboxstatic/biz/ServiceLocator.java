/*
 * Looks up two platform extension services, social contacts and authentication, from the
 * application's micro application context. Both methods return null when that context is not
 * available, and otherwise return whatever the lookup gives for the interface name. Callers such
 * as FeedBackDaoImpl.queryUnCommits check the result for null.
 */
package com.alipay.android.phone.messageboxstatic.biz;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

public final class ServiceLocator {
	public static SocialSdkContactService getSocialContactService() {
		SocialSdkContactService contactService = null;
		MicroApplicationContext microApplicationContext = AlipayApplication
				.getInstance().getMicroApplicationContext();
		// Returns null instead of throwing when the context is not available.
		if (microApplicationContext == null) {
			return null;
		}

		// The service is looked up by its fully qualified interface name.
		contactService = (SocialSdkContactService) microApplicationContext
				.getExtServiceByInterface(SocialSdkContactService.class
						.getName());
		return contactService;
	}

	public static AuthService getAuthService() {
		AuthService authService = null;
		MicroApplicationContext microApplicationContext = AlipayApplication
				.getInstance().getMicroApplicationContext();
		if (microApplicationContext == null) {
			return null;
		}
		authService = (AuthService) microApplicationContext
				.getExtServiceByInterface(AuthService.class.getName());

		return authService;
	}
}
