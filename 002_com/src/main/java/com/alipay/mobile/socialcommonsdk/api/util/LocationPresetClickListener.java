/*
 * Click handler that resets the manager's preset location, copies the listener's preset point into
 * it when one is given, and then opens the POI selection.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.view.View;

import com.alipay.mobile.map.model.LatLonPoint;

final class LocationPresetClickListener implements View.OnClickListener {
	final LocationSelectManager manager;

	LocationPresetClickListener(LocationSelectManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		// Runs before the listener lookup, so the reset happens even when no point is supplied.
		manager.resetPresetLocation();
		LatLonPoint location;
		if (manager.listener != null) {
			location = manager.listener.getPresetLocation();
			if (location != null) {
				manager.setPresetLoc(location.getLongitude(), location.getLatitude());
			}
		}

		manager.openSelectPoi();
	}

}
