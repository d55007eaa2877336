/*
 * Reads strings from the wealthcommon bundle's own resources rather than the caller's, and returns
 * an empty string whenever the lookup throws, for example on an unknown id; the second overload
 * also formats with formatArgs.
 */
package com.alipay.asset.common.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class ResourcesUtil {
	public static String getWealthCommonString(final int resId) {
		String result = "";
		try {
			result = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-wealthcommon").getString(resId);
		} catch (Exception e) {
		}
		return result;
	}
	
	public static String getWealthCommonString(final int resId, Object... formatArgs) {
		String result = "";
		try {
			result = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-wealthcommon").getString(resId, formatArgs);
		} catch (Exception e) {
		}
		return result;
	}
}
