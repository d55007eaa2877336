/*
 * Waits for the pp package download-finished broadcast and answers the bridge call with status
 * true and the download path. It then fires h5PageJumpPPDownloadSuccess with type pp on the
 * plugin's page.
 */
package com.alipay.mobile.nebulabiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * pp包下载完成广播接收
 */
final class PpDownloadReceiver extends BroadcastReceiver {
    final H5BridgeContext context;

    final H5PkgInfoPlugin plugin;

    PpDownloadReceiver(H5PkgInfoPlugin pkgInfoPlugin, H5BridgeContext bridgeContext) {
        super();
        plugin = pkgInfoPlugin;
        context = bridgeContext;
    }

    public final void onReceive(Context receiverContext, Intent intent) {
        // Broadcasts are dropped silently unless the intent has an action, the plugin still has a
        // page and a bridge context was given.
        if (intent != null && intent.getAction() != null && plugin.h5Page != null && context != null) {
            if ("alipay.intent.action.PPDOWNLOADFINISHED".equals(intent.getAction())) {
                // No URL is compared here, so any broadcast with this action answers the stored
                // context.
                String downloadPath = intent.getStringExtra("downloadpath");
                H5Log.d("H5PkgInfoPlugin", "isDownloadedPkg pp, downloadpath is " + downloadPath);
                JSONObject result = new JSONObject();
                result.put("status", Boolean.valueOf(true));
                result.put("downloadpath", downloadPath);
                context.sendBridgeResultWithCallbackKept(result);
                JSONObject eventData = new JSONObject();
                eventData.put("type", "pp");
                plugin.h5Page.sendEvent("h5PageJumpPPDownloadSuccess", eventData);
            }
        }
    }
}
