/*
 * Location callback for the suitable-stores screen. A fix stores latitude, longitude and city on
 * the activity before requesting the current page. A failure requests the same page with the
 * stored coordinates left unchanged.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.mobile.alipassapp.ui.common.LocationCallback2;
import com.alipay.mobile.common.lbs.LBSLocation;

final class SuitableStoresLocationListener implements LocationCallback2 {
	final SuitableStoresActivity activity;

	SuitableStoresLocationListener(SuitableStoresActivity activity) {
		this.activity = activity;
	}

	public final void onLocationFailed() {
		activity.requestData(activity.currentPage);
	}

	public final void onLocationReceived(LBSLocation lbsLocation) {
		activity.latitude = lbsLocation.getLatitude();
		activity.longitude = lbsLocation.getLongitude();
		activity.curCityName = lbsLocation.getCity();
		activity.requestData(activity.currentPage);
	}
}
