/*
 * Reads strings from the resources of the android-phone-wallet-fund bundle through the launcher's
 * bundle context, and returns an empty string instead of failing.
 */
package com.alipay.mobile.fund.util;

import android.content.res.Resources;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Describe:访问资源失败时返回空字符串
 */
public final class ResourcesUtil {
    public static String getString4(int id) {
        String result = "";
        // Any exception, including a missing bundle or id, is swallowed and "" is returned, so
        // callers cannot tell a failure from an empty string resource.
        try {
            Resources resource = LauncherApplicationAgent.getInstance().getBundleContext()
                    .getResourcesByBundle("android-phone-wallet-fund");
            result = resource.getString(id);
        } catch (Exception e) {

        }
        return result;
    }

    public static String getFormattedString(int id, Object... formatArgs) {
        String result = "";
        try {
            Resources resource = LauncherApplicationAgent.getInstance().getBundleContext()
                    .getResourcesByBundle("android-phone-wallet-fund");
            // formatArgs are applied as in String.format, and a format error also ends in "".
            result = resource.getString(id, formatArgs);
        } catch (Exception e) {

        }
        return result;
    }

}
