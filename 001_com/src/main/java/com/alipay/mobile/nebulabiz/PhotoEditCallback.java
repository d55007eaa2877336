/*
 * Handles the end of a photo edit. A cancel answers the bridge call with error "10". A finished
 * edit passes the saved image path to the plugin's processImgUrl, together with the original
 * event, bridge context and source URL.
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
    final H5Event event;

    final H5BridgeContext context;

    final H5PhotoPlugin plugin;

    final String sourceUrl;

    PhotoEditCallback(H5PhotoPlugin photoPlugin, H5Event h5Event, H5BridgeContext bridgeContext, String url) {
        plugin = photoPlugin;
        event = h5Event;
        context = bridgeContext;
        sourceUrl = url;
    }

    public final void onEditCanceled(PhotoInfo photo) {
        if (context != null) {
            context.sendBridgeResult("error", "10");
        }
    }

    public final void onPhotoEdited(PhotoInfo photo, Bundle extras, Bitmap bitmap) {
        String path = extras.getString("savePath");
        // An empty or missing savePath in the extras falls back to the photo's own path.
        if (TextUtils.isEmpty(path)) {
            path = photo.getPhotoPath();
        }
        plugin.processImgUrl(event, path, context, sourceUrl);
    }
}
