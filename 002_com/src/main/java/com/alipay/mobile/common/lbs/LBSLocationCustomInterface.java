package com.alipay.mobile.common.lbs;

/**
 * Hands out a location that the location bundle already holds, filtered by the request's rules.
 */
public interface LBSLocationCustomInterface {
    LBSLocation getLBSLocation(LBSLocationRequest request);
}
