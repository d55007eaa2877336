/*
 * Fetches framework services from the micro-application context that PassUtils supplies. Each
 * getter returns null when that context is absent, and the PassUtils helpers check for null and
 * then skip their work. Every getter except the scheme one asks for an extension service by
 * interface name. The scheme service is looked up with findServiceByInterface instead.
 */
package com.alipay.mobile.alipassapp.biz.util;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

public final class ServiceLocator {
	public static AuthService getAuthService() {
		MicroApplicationContext context = PassUtils
				.getMicroApplicationContext2();
		// The lookup key is the interface's full class name, and the result is cast to that
		// interface.
		return context == null ? null
				: (AuthService) context
						.getExtServiceByInterface(AuthService.class.getName());
	}

	public static SchemeService getSchemeService() {
		MicroApplicationContext context = PassUtils
				.getMicroApplicationContext2();
		// SchemeService is found with findServiceByInterface rather than getExtServiceByInterface,
		// so it comes from a different lookup in the framework than the other services here.
		return context == null ? null
				: (SchemeService) context
						.findServiceByInterface(SchemeService.class.getName());
	}

	public static AppManageService getAppManageService() {
		MicroApplicationContext context = PassUtils
				.getMicroApplicationContext2();
		return context == null ? null
				: (AppManageService) context
						.getExtServiceByInterface(AppManageService.class
								.getName());
	}

	public static MultimediaImageService getImageService() {
		MicroApplicationContext context = PassUtils
				.getMicroApplicationContext2();
		return context == null ? null
				: (MultimediaImageService) context
						.getExtServiceByInterface(MultimediaImageService.class
								.getName());
	}
	   public static SocialSdkContactService getContactService() {
	        MicroApplicationContext context = PassUtils.getMicroApplicationContext2();
	        // Follows the same pattern as the getters above: it returns null without a context and
	        // otherwise looks up the extension by interface name.
	        return context == null ? null : (SocialSdkContactService)context.getExtServiceByInterface(SocialSdkContactService.class.getName());
	    }
}
