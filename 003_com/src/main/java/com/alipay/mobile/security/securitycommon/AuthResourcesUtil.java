/*
 * Looks up a string resource by id in the resources of one named bundle and returns an empty
 * string, after logging an error, if any step of the lookup throws, so callers never receive an
 * exception from it.
 */
package com.alipay.mobile.security.securitycommon;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class AuthResourcesUtil {
    /**
     * Name of the bundle whose resources every lookup searches.
     */
    private static String bundleName = "android-phone-wallet-accountauth";

    public static String getString(int resourceId) {
        String ret = "";
        try {
            ret = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(bundleName).getString(resourceId);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthResourcesUtil", "accountauth get string resource by bundle name error");
        }
        return ret;
    }
}
