/*
 * Reads string resources from the android-phone-wallet-fund bundle rather than from the caller's
 * own resources.
 */
package com.alipay.mobile.fund.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class ResourcesUtil {
    public static String getString(int id) {
        try {
            return LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-fund").getString(id);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getFormattedString(int id, Object... objects) {
        try {
            // Formats with the given arguments in the same way as String.format.
            return LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-fund").getString(id, objects);
        } catch (Exception e) {
            return "";
        }
    }
}
