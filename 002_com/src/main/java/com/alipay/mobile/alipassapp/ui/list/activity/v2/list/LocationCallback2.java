package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;


import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * Stores the latest location on the activity, then always starts the list RPC, with or without a
 * fix.
 */
final class LocationCallback2 implements com.alipay.mobile.alipassapp.ui.common.LocationCallback2 {

	final BaseOffersListActivity activity;

	LocationCallback2(BaseOffersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationReceived(LBSLocation location) {
		activity.mLogger.logDebug("onLocationUpdate:###");

		// Update the most recent location information saved in memory
		activity.mLongitude = String.valueOf(location.getLongitude());
		activity.mLatitude = String.valueOf(location.getLatitude());
		// The administrative area code is kept as the city code, as a string.
		activity.mCityCode = String.valueOf(location.getAdCode());

		activity.mLogger.logDebug("Update poi to:"
				+ String.format("Lat:%s,Lon:%s,ADCode:%s", activity.mLatitude,
						activity.mLongitude, activity.mCityCode));

		// The fields are set first, so anything startRpc reads from them is current.
		activity.startRpc(true);
	}

	@Override
	public void onLocationFailed() {
		activity.mLogger.logDebug("onLocationFailed:###");

		// Without a location, clear the location information in memory and still send the RPC request.
		activity.mLongitude = null;
		activity.mLatitude = null;
		activity.mCityCode = null;
		
		activity.startRpc(true);
	}
	
}
