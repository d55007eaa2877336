/*
 * Hands the first photo picked in a photo selector to the plugin's onPhotoReady, along with the
 * original event and bridge context. It answers error "10" when selection is cancelled.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;

import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

import java.util.List;

final class PhotoSelectCallback implements PhotoSelectListener {
    final H5Event event;

    final H5BridgeContext context;

    final H5PhotoPlugin plugin;

    PhotoSelectCallback(H5PhotoPlugin photoPlugin, H5Event h5Event, H5BridgeContext bridgeContext) {
        plugin = photoPlugin;
        event = h5Event;
        context = bridgeContext;
    }

    public final void onPhotoSelected(List<PhotoInfo> photos, Bundle extras) {
        // Only the first photo is used; a null or empty list sends no reply.
        if (photos != null && !photos.isEmpty()) {
            PhotoInfo photo = photos.get(0);
            plugin.onPhotoReady(photo, event, context);
        }
    }

    public final void onSelectCanceled() {
        context.sendBridgeResult("error", "10");
    }
}
