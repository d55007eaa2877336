package com.alipay.android.phone.mobilesdk.aspect.processor;

public final class TelephonyManagerAJProcessor$GetImei extends TelephonyManagerAJProcessor {
    /**
     * Only the method name is supplied; the base beforeMethod does the logging.
     */
    public final String getMethodName() {
        return "getImei";
    }
}
