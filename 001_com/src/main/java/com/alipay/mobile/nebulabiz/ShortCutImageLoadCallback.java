/*
 * Image-load listener for shortcut creation. It holds everything H5ShortCutPlugin.shortcut needs:
 * the event, params, service, name, URL and bridge context. Once a bitmap arrives, it posts a
 * ShortCutRunnable to the main thread, which passes those values plus the bitmap to the plugin.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.nebula.util.H5Utils;

final class ShortCutImageLoadCallback implements H5ImageListener {
    final H5Event event;
    final JSONObject params;
    final ShortCutService shortCutService;
    final String shortCutName;
    final String shortCutUrl;
    final H5BridgeContext bridgeContext;
    final H5ShortCutPlugin plugin;

    ShortCutImageLoadCallback(H5ShortCutPlugin owner, H5Event event, JSONObject params, ShortCutService shortCutService, String shortCutName, String shortCutUrl, H5BridgeContext bridgeContext) {
        this.plugin = owner;
        this.event = event;
        this.params = params;
        this.shortCutService = shortCutService;
        this.shortCutName = shortCutName;
        this.shortCutUrl = shortCutUrl;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void onImage(Bitmap bitmap) {
        // 有新图片，加载后的操作
        if (bitmap != null) {
            H5Utils.runOnMain(new ShortCutRunnable(this,bitmap));
        }
    }
}
