package com.alipay.mobile.framework.service;

import com.alipay.mobile.common.lbs.LBSLocationErrorResult;

/**
 * Receives the result of a location request, a failure with its full error result.
 */
public interface OnLBSLocationNewListener extends OnLBSLocationListener {
    void onLocationFailed(LBSLocationErrorResult errorResult);
}
