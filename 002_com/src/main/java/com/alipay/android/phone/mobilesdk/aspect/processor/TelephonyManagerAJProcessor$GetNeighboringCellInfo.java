package com.alipay.android.phone.mobilesdk.aspect.processor;

public final class TelephonyManagerAJProcessor$GetNeighboringCellInfo extends TelephonyManagerAJProcessor {
    /**
     * Name passed into the usage ID built by the base class.
     */
    public final String getMethodName() {
        return "getNeighboringCellInfo";
    }
}
