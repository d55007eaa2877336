/*
 * Receives the icon bitmap for a home-screen shortcut. When a bitmap arrives, it posts
 * ShortcutRunnable to the main thread, which passes the bitmap and this listener's stored event,
 * params, service, name and URL to the plugin's shortcut method. A null bitmap ends the request
 * with error 2 and a save-image-failed message.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class ShortcutImageListener implements H5ImageListener {
    final H5ShortCutPlugin plugin;
    final H5Event event;
    final JSONObject params;
    final ShortCutService shortCutService;
    final String shortcutName;
    final String shortcutUrl;
    final H5BridgeContext context;

    ShortcutImageListener(H5ShortCutPlugin h5ShortCutPlugin, H5Event h5Event, JSONObject jSONObject,
                          ShortCutService shortCutService, String str, String str2, H5BridgeContext h5BridgeContext) {
        this.plugin = h5ShortCutPlugin;
        this.event = h5Event;
        this.params = jSONObject;
        this.shortCutService = shortCutService;
        this.shortcutName = str;
        this.shortcutUrl = str2;
        this.context = h5BridgeContext;
    }

    public final void onImage(Bitmap bitmap) {
        if (bitmap != null) {
            H5Utils.runOnMain(new ShortcutRunnable(this, bitmap));
        } else if (this.context != null) {
            this.context.sendError(2, NebulaBiz.getResources().getString(R.string.save_image_failed));
        }
    }
}
