/*
 * Looks up a string resource in the onsitepay bundle's resources rather than the caller's context.
 * If the lookup throws, it logs an error and returns an empty string.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public final class ResourcesUtil2 {
    public static String getBundleString(int resId) {
        String result = "";
        try {
            result = AlipayApplication.getInstance().getBundleContext()
                .getResourcesByBundle("android-phone-wallet-onsitepay")
                .getString(resId);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("ResourcesUtil",
                "accountauthbiz get string resource by bundle name error");
        }
        return result;
    }
}
