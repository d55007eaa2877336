package com.alipay.android.phone.mobilesdk.aspect.processor;

public final class LocationManagerAJProcessor$RequestLocationUpdates extends LocationManagerAJProcessor {
    /**
     * Only this name differs from the other LocationManager processors.
     */
    public final String getMethodName() {
        return "requestLocationUpdates";
    }
}
