package com.alipay.android.phone.mobilecommon.dynamicrelease;

/**
 * Built-in values used when no strategy config has been saved.
 */
public final class DynamicReleaseDefaults {
    /**
     * Least time, in milliseconds, between two release checks that are not forced: one hour.
     */
    public static final long cleanIntervalDays = 3600000L;
}
