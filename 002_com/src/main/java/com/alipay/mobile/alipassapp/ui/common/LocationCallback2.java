/*
 * Receives the outcome of a location request: a location or a failure.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.common.lbs.LBSLocation;

public interface LocationCallback2 {
    void onLocationFailed();

    void onLocationReceived(LBSLocation lBSLocation);
}
