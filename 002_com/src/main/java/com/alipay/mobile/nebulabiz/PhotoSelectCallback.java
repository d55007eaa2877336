/*
 * Passes a photo selection on to the plugin. Only the first selected photo is forwarded, and a
 * cancel answers the bridge with an error.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;

import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

import java.util.List;

final class PhotoSelectCallback implements PhotoSelectListener {
	PhotoSelectCallback(H5PhotoPlugin plugin, H5Event event, H5BridgeContext bridgeContext) {
		this.plugin = plugin;
		this.event = event;
		this.bridgeContext = bridgeContext;
	}

	private final H5Event event;
	private final H5BridgeContext bridgeContext;
	private final H5PhotoPlugin plugin;

	public final void onPhotoSelected(List photos, Bundle bundle) {
		// A null or empty list sends no bridge result at all.
		if (photos != null && !photos.isEmpty()) {
			PhotoInfo info = (PhotoInfo) photos.get(0);
			plugin.onPhotoReady(info, event, bridgeContext);
		}
	}

	public final void onSelectCanceled() {
		// bridgeContext must be non-null when the selection is cancelled.
		bridgeContext.sendBridgeResult("error", "10");
	}
}
