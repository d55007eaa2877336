/*
 * Waits for the download-finished broadcast of an H5 package. When the broadcast's download URL
 * equals the one the page asked about, it answers the page's bridge call with status true and the
 * saved file path. Broadcasts with other actions or other URLs are ignored.
 */
package com.alipay.mobile.nebulabiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * H5包下载完成广播接收
 */
final class H5PkgDownloadReceiver extends BroadcastReceiver {
    /**
     * URL the page asked to watch; only broadcasts carrying this exact string are answered.
     */
    final String pageUrl;

    final H5BridgeContext context;

    final H5PkgInfoPlugin plugin;

    H5PkgDownloadReceiver(H5PkgInfoPlugin pkgInfoPlugin, String downloadUrlFromPage, H5BridgeContext bridgeContext) {
        super();
        plugin = pkgInfoPlugin;
        pageUrl = downloadUrlFromPage;
        context = bridgeContext;
    }

    public final void onReceive(Context receiverContext, Intent intent) {
        if ("alipay.intent.action.H5PPDOWNLOADFINISHED".equals(intent.getAction())) {
            String downloadPath = intent.getStringExtra("downloadpath");
            String downloadUrl = intent.getStringExtra("downloadurl");
            H5Log.d("H5PkgInfoPlugin", "isDownloadedPkg h5, downloadpath is " + downloadPath + ", downloadUrl " + downloadUrl + ", downloadUrlFromPage " + pageUrl);
            if (downloadUrl.equals(pageUrl)) {
                H5Log.d("H5PkgInfoPlugin", "isDownloadedPkg h5 sendBridgeResultWithCallbackKept");
                JSONObject result = new JSONObject();
                result.put("status", Boolean.valueOf(true));
                result.put("downloadpath", downloadPath);
                // Each matching broadcast sends another result through the same bridge context.
                context.sendBridgeResultWithCallbackKept(result);
            }

        }
    }
}
