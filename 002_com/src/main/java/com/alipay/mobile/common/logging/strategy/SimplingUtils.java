package com.alipay.mobile.common.logging.strategy;

import android.text.TextUtils;

/**
 * Sampling of log and monitor switches by a stable device key: the same key always falls in the
 * same bucket, so a device is either in a sample or out of it.
 */
public class SimplingUtils {

    /**
     * Whether the key falls within a rate given per mille: 0 or below never hits, 1000 or above
     * always does, and otherwise the key's bucket (0..999) must be below the rate. An empty key
     * never hits a partial rate.
     */
    public static boolean isHitTest(int rate, String key) {
        if (rate <= 0) {
            return false;
        }
        if (rate >= 1000) {
            return true;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        int bucket = (key.hashCode() & Integer.MAX_VALUE) % 1000;
        return bucket < rate;
    }
}
