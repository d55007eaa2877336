/*
 * Receives the image editor's outcome and moves the reply's construction to a background thread.
 * ResultConvertTask builds the JSON there and posts the send back to the UI thread, so this
 * listener only schedules work.
 */
package com.alipay.mobile.beehive.plugins.imageedit;

import android.graphics.Bitmap;

import com.alipay.mobile.beehive.imageedit.service.InImageEditListener;
import com.alipay.mobile.beehive.plugins.utils.BeeH5PluginLogger;
import com.alipay.mobile.beehive.util.MultiThreadUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.Map;

final class ImageEditResultListener implements InImageEditListener {
    final ImageEditPlugin plugin;
    final H5BridgeContext context;

    ImageEditResultListener(ImageEditPlugin plugin, H5BridgeContext h5BridgeContext) {
        super();
        this.plugin = plugin;
        this.context = h5BridgeContext;
    }

    @Override
    public void onResult(boolean success,
            String message,
            Bitmap bitmap,
            Map extInfo) {
        try {
            MultiThreadUtil.runOnBackgroundThread(new ResultConvertTask(this, success, message, bitmap, extInfo));
        } catch (Exception e) {
            BeeH5PluginLogger.warn("ImageEditPlugin", e);
        }
    }
}
