/*
 * Passes the photo editor's outcome back to the H5 caller. A cancel answers the bridge with an
 * error. A finished edit hands the resulting path to the plugin's image handling, along with the
 * event, the bridge context and the URL.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.beehive.service.PhotoEditListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

final class PhotoEditCallback implements PhotoEditListener {
	PhotoEditCallback(H5PhotoPlugin plugin, H5Event event, H5BridgeContext bridgeContext, String url) {
		this.plugin = plugin;
		this.event = event;
		this.bridgeContext = bridgeContext;
		this.url = url;
	}

	final String url;
	private final H5Event event;
	private final H5BridgeContext bridgeContext;
	private final H5PhotoPlugin plugin;

	public final void onEditCanceled(PhotoInfo photoInfo) {
		if (bridgeContext != null) {
			bridgeContext.sendBridgeResult("error", "10");
		}
	}

	public final void onPhotoEdited(PhotoInfo photoInfo, Bundle extras, Bitmap bm) {
		// extras must be non-null. If savePath is empty or absent, the photo's original path is
		// used instead.
		String path = extras.getString("savePath");
		if (TextUtils.isEmpty(path)) {
			path = photoInfo.getPhotoPath();
		}
		plugin.processImgUrl(event, path, bridgeContext, url);
	}
}
