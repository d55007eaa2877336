package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * Receives exactly one outcome per locate: an error code such as 41, 42 or 43, or a location.
 */
public interface WifiLocationCallback {
	void onLocationFailed(int errorCode);

	void onLocationUpdate(LBSLocation location);
}
