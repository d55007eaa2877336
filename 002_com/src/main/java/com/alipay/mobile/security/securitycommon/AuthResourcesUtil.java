/*
 * Looks up a string resource by id in the resources of one fixed bundle and returns an empty
 * string if any step throws.
 */
package com.alipay.mobile.security.securitycommon;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class AuthResourcesUtil {

	private static String bundleName = "android-phone-wallet-accountauth";

	public static String getString(int id) {
		// The empty string is returned whenever the lookup fails; the error is logged without the
		// exception itself.
		String str = "";
		try {
			str = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(bundleName).getString(id);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("AuthResourcesUtil", "accountauth get string resource by bundle name error");
		}
		return str;
	}

}
