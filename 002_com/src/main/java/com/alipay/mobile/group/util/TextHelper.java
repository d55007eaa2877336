package com.alipay.mobile.group.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Texts of the group bundle for code that has no activity at hand, such as the receiver that
 * writes the friend-tab entry.
 */
public final class TextHelper {

    /**
     * Reads the string from the group bundle's resources, as GroupUtil.getResourceString does.
     */
    public static String getString(int id) {
        return LauncherApplicationAgent.getInstance().getBundleContext()
                .getResourcesByBundle("android-phone-wallet-group").getString(id);
    }

    /**
     * Puts the value into the template's placeholder, e.g. a group name into the "has updates"
     * text.
     */
    public static String formatMessage(String value, String template) {
        return String.format(template, value);
    }
}
