/*
 * Prepares an image-edit request for the editor and then hands off to the UI thread. A non-empty
 * localId takes priority and is resolved to a file path through APMToolService. Otherwise the
 * base64 text is decoded into a bitmap by the plugin. Either way, only one of path and bitmap is
 * set.
 */
package com.alipay.mobile.beehive.plugins.imageedit;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.APMToolService;
import com.alipay.mobile.beehive.plugins.utils.BeeH5PluginLogger;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.beehive.util.MultiThreadUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class PrepareEditImageTask implements Runnable {
    final ImageEditPlugin plugin;
    final String localId;
    final String base64;
    final String[] params;
    final H5BridgeContext context;

    PrepareEditImageTask(ImageEditPlugin plugin,
            String localId,
            String base64,
            String[] params,
            H5BridgeContext h5BridgeContext) {
        super();
        this.plugin = plugin;
        this.localId = localId;
        this.base64 = base64;
        this.params = params;
        this.context = h5BridgeContext;
    }

    public final void run() {
        // The defaults, an empty path and a null bitmap, are what travel onward for the input that
        // was not used.
        String path = "";
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(localId)) {
            path = MicroServiceUtil.getExtServiceByInterface(APMToolService.class).decodeToPath(localId);
            // isEmpty also covers a null path from decodeToPath.
            if (TextUtils.isEmpty(path)) {
                BeeH5PluginLogger.info("ImageEditPlugin", "localId转path失败");
            }
        } else {
            bitmap = plugin.decodeBase64ToBitmap(base64);
            if (bitmap == null) {
                BeeH5PluginLogger.info("ImageEditPlugin", "base64转bitmap失败: ");
            }
        }

        // Posted even after a failed conversion, carrying the empty or null path or the null
        // bitmap unchanged.
        MultiThreadUtil.runOnUiThread(new EditImageTask(this, path, bitmap));
    }
}
