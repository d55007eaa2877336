/*
 * Background step that has the plugin turn the editor's result into JSON, logs it, and posts the
 * send back to the UI thread.
 */
package com.alipay.mobile.beehive.plugins.imageedit;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.plugins.utils.BeeH5PluginLogger;
import com.alipay.mobile.beehive.util.MultiThreadUtil;

import java.util.Map;

final class ResultConvertTask implements Runnable {
    final ImageEditResultListener listener;

    final boolean success;

    final String message;

    final Bitmap bitmap;

    final Map extInfo;

    ResultConvertTask(ImageEditResultListener listener,
            boolean success,
            String message,
            Bitmap bitmap,
            Map extInfo) {
        super();
        this.listener = listener;
        this.success = success;
        this.message = message;
        this.bitmap = bitmap;
        this.extInfo = extInfo;
    }

    public final void run() {
        // Runs on the background thread chosen by ImageEditResultListener, so the bitmap
        // conversion stays off the UI thread.
        JSONObject jsonObj = listener.plugin.convertResultToH5(success, message, bitmap, extInfo);
        BeeH5PluginLogger.info("ImageEditPlugin", "h5 sendBridgeResult: " + listener.plugin.h5ParamsToString(jsonObj));
        // Only the actual send goes back to the UI thread, as SendBridgeResultTask.
        MultiThreadUtil.runOnUiThread(new SendBridgeResultTask(this, jsonObj));
    }
}
