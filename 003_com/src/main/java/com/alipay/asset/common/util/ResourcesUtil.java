/*
 * Fetches strings from the wealth common bundle's resources, looking up the bundle on every call;
 * any exception during lookup or formatting yields an empty string, so a failure never returns
 * null.
 */
package com.alipay.asset.common.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * @desc 资源工具类
 */
public final class ResourcesUtil {

    public static String getWealthCommonString(int resId) {
        try {
            return LauncherApplicationAgent.getInstance().getBundleContext()
                    .getResourcesByBundle("android-phone-wallet-wealthcommon").getString(resId);
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getWealthCommonString(int resId, Object... args) {
        try {
            return LauncherApplicationAgent.getInstance().getBundleContext()
                    .getResourcesByBundle("android-phone-wallet-wealthcommon").getString(resId, args);
        } catch (Exception ex) {
            return "";
        }
    }

}
