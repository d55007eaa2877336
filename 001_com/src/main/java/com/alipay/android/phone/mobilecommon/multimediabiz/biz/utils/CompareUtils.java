package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

/**
 * Comparisons of values.
 */
public class CompareUtils {

    /** True when value equals one of candidates (null equals null). */
    public static <T> boolean in(T value, T... candidates) {
        if (candidates != null) {
            for (T candidate : candidates) {
                if (value == null ? candidate == null : value.equals(candidate)) {
                    return true;
                }
            }
        }
        return false;
    }
}
