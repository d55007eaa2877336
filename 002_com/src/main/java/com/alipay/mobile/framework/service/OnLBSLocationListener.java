package com.alipay.mobile.framework.service;

import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * Receives the result of a location request.
 */
public interface OnLBSLocationListener {
    void onLocationFailed(int errorCode);

    void onLocationUpdate(LBSLocation lbsLocation);
}
