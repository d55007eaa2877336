package com.alipay.android.phone.mobilesdk.aspect.processor;

public final class TelephonyManagerAJProcessor$GetCellLocation extends TelephonyManagerAJProcessor {
    /**
     * This name and TelephonyManager together form the logged usage ID.
     */
    public final String getMethodName() {
        return "getCellLocation";
    }
}
