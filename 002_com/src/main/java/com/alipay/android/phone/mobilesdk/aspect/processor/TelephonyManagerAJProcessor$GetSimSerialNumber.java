package com.alipay.android.phone.mobilesdk.aspect.processor;

public final class TelephonyManagerAJProcessor$GetSimSerialNumber extends TelephonyManagerAJProcessor {
    /**
     * Each call logs one entry; the return value is ignored.
     */
    public final String getMethodName() {
        return "getSimSerialNumber";
    }
}
