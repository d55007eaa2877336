package com.alipay.android.phone.mobilesdk.aspect.processor;

public final class TelephonyManagerAJProcessor$GetSubscriberId extends TelephonyManagerAJProcessor {
    /**
     * The usage ID is built from TelephonyManager and this name.
     */
    public final String getMethodName() {
        return "getSubscriberId";
    }
}
