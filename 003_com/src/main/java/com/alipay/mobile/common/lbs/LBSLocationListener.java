package com.alipay.mobile.common.lbs;

/**
 * Receives the outcome of a location request.
 */
public interface LBSLocationListener {

    /**
     * Locating failed with this error code.
     */
    void onLocationFailed(int errorCode);

    void onLocationUpdate(LBSLocation location);
}
