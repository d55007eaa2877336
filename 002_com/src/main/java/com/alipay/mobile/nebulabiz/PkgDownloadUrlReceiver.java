/*
 * Listens for the download-finished broadcast and answers a page through its bridge context. It
 * answers only when the broadcast's download URL equals the URL the page supplied. Non-matching
 * broadcasts are logged and otherwise dropped.
 */
package com.alipay.mobile.nebulabiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class PkgDownloadUrlReceiver extends BroadcastReceiver {
    final String downloadUrl;
    final H5BridgeContext bridgeContext;
    final H5PkgInfoPlugin plugin;

    PkgDownloadUrlReceiver(H5PkgInfoPlugin h5PkgInfoPlugin, String str, H5BridgeContext h5BridgeContext) {
        this.plugin = h5PkgInfoPlugin;
        this.downloadUrl = str;
        this.bridgeContext = h5BridgeContext;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored without logging.
        if ("alipay.intent.action.H5PPDOWNLOADFINISHED".equals(intent.getAction())) {
            String stringExtra = intent.getStringExtra("downloadpath");
            String stringExtra2 = intent.getStringExtra("downloadurl");
            H5Log.d("H5PkgInfoPlugin", "isDownloadedPkg h5, downloadpath is " + stringExtra + ", downloadUrl " + stringExtra2 + ", downloadUrlFromPage " + this.downloadUrl);
            // The match is an exact string comparison. A broadcast without a downloadurl extra
            // never matches, and neither does any broadcast when the page's URL is null.
            if (stringExtra2 != null && stringExtra2.equals(this.downloadUrl)) {
                H5Log.d("H5PkgInfoPlugin", "isDownloadedPkg h5 sendBridgeResultWithCallbackKept");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("status", Boolean.valueOf(true));
                jSONObject.put("downloadpath", stringExtra);
                // The callback is kept, so each later matching broadcast can deliver another
                // result to the same page call.
                this.bridgeContext.sendBridgeResultWithCallbackKept(jSONObject);
            }
        }
    }
}
