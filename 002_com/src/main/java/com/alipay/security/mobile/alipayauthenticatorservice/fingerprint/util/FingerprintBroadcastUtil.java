package com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.util;

import android.content.IntentFilter;

/**
 * Broadcasts of the fingerprint sensor: the authenticator service reports the sensor's status
 * (int extra STATUS_VALUE) while a fingerprint is being read.
 */
public class FingerprintBroadcastUtil {
    private static final String BROADCAST_PREFIX = "com.alipay.security.mobile.alipayauthenticatorservice.broadcast.";
    public static final String ACTION_FINGERPRINTSENSOR_STATUS = BROADCAST_PREFIX + "FINGERPRINTSENSOR_STATUS";
    public static final String STATUS_VALUE = BROADCAST_PREFIX + "FINGERPRINTSENSOR_STATUS_VALUE";

    /**
     * Filter for the sensor status broadcasts.
     */
    public static IntentFilter getIdentifyChangeBroadcastFilter() {
        return new IntentFilter(ACTION_FINGERPRINTSENSOR_STATUS);
    }
}
