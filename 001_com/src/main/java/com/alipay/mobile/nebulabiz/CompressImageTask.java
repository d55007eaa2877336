/*
 * Compresses a JSON array of image files through the compress-image plugin with the given size
 * bounds, quality and save path, then replies on the bridge. A non-null result array is sent as
 * success, while a null result or any exception is reported as error 2.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class CompressImageTask implements Runnable {
    final JSONArray array;
    final int maxHeight;
    final int maxWidth;
    final H5BridgeContext bridgeContext;
    final int quality;
    final String savePath;
    final H5CompressImagePlugin plugin;

    CompressImageTask(H5CompressImagePlugin plugin, JSONArray array, int maxWidth, int maxHeight, int quality, String savePath, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.array = array;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.quality = quality;
        this.savePath = savePath;
        this.bridgeContext = bridgeContext;
    }

    public final void run() {
        try {
            String[] resultArray = this.plugin.compressFiles(this.array, this.maxWidth, this.maxHeight, this.quality, this.savePath);
            if (resultArray != null) {
                this.plugin.notifySuccess(this.bridgeContext, resultArray);
            } else {
                this.plugin.notifyError(this.bridgeContext, 2);
            }
        } catch (Exception e) {
            // Catching Exception here keeps a failed compression from escaping the runnable and
            // makes sure the page still gets an error reply.
            H5Log.e("H5CompressImage", "handleEvent error", e);
            this.plugin.notifyError(this.bridgeContext, 2);
        }
    }
}
