package com.alipay.android.phone.mobilesdk.aspect.processor;

public final class LocationManagerAJProcessor$GetLastKnownLocation extends LocationManagerAJProcessor {
    /**
     * This name feeds the usage ID built in the base beforeMethod.
     */
    public final String getMethodName() {
        return "getLastKnownLocation";
    }
}
