package com.alipay.android.phone.mobilesdk.aspect.processor;

public final class TelephonyManagerAJProcessor$GetDeviceId extends TelephonyManagerAJProcessor {
    /**
     * Logged before each call; the arguments are not inspected.
     */
    public final String getMethodName() {
        return "getDeviceId";
    }
}
