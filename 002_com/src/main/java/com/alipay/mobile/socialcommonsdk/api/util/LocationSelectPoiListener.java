/*
 * Receives POI events and stores the chosen item, or null when the location is hidden, in the
 * manager's currentPoiItem, then notifies the manager's listener if one is set.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;

final class LocationSelectPoiListener implements OnPoiSelectedListener {
	final LocationSelectManager manager;

	LocationSelectPoiListener(LocationSelectManager manager) {
		this.manager = manager;
	}

	@Override
	public void onHideLocationSelected() {
		manager.currentPoiItem = null;
		if (manager.listener != null) {
			manager.listener.onPoiDelete();
		}

	}

	@Override
	public void onPoiSelected(PoiItemExt poiItemExt) {
		// Stored before the callback, so the listener can read the manager's current item.
		manager.currentPoiItem = poiItemExt;
		if (manager.listener != null) {
			manager.listener.onPoiSelect(manager.currentPoiItem);
		}

	}

}
