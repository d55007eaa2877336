package com.alipay.mbxsgsg.util;

import android.text.TextUtils;

/**
 * Time helpers of the message box.
 */
public final class TimeUtils {

    /**
     * Turns the login time stored with the user (a number, in seconds or in milliseconds) into
     * milliseconds. A missing or unreadable value counts as now.
     */
    public static long normalizeLoginTime(String loginTime) {
        if (TextUtils.isEmpty(loginTime)) {
            return System.currentTimeMillis();
        }
        try {
            long time = Long.parseLong(loginTime.trim());
            // Ten digits or fewer is a time in seconds.
            return time < 10000000000L ? time * 1000L : time;
        } catch (NumberFormatException e) {
            return System.currentTimeMillis();
        }
    }
}
