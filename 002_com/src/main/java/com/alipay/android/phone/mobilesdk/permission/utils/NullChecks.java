/*
 * Returns obj unchanged when non-null; null raises AssertionError carrying message instead.
 */
package com.alipay.android.phone.mobilesdk.permission.utils;

public final class NullChecks {
    public static Object requireNonNull(final Object obj, final String message) {
        if (obj == null)
            throw new AssertionError(message);
        return obj;
    }
}
