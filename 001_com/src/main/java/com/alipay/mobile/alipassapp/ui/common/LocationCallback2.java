/*
 * Receives the outcome of a location lookup: a location on success, a bare signal on failure.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * Location Callback.
 * 
 */
public interface LocationCallback2 {

    void onLocationFailed();

    void onLocationReceived(LBSLocation location);

}
