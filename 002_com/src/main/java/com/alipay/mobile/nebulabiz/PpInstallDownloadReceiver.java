/*
 * Waits for the download-finished broadcast and reports to a page only when the broadcast's URL
 * equals the URL the page supplied. The result goes back through a bridge callback that is kept
 * open for further results. Intents with no action are dropped before any logging, and other
 * actions are logged but not answered.
 */
package com.alipay.mobile.nebulabiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class PpInstallDownloadReceiver extends BroadcastReceiver {
    final String downloadUrl;
    final H5BridgeContext bridgeContext;
    final H5PkgInfoPlugin plugin;

    PpInstallDownloadReceiver(H5PkgInfoPlugin h5PkgInfoPlugin, String str, H5BridgeContext h5BridgeContext) {
        this.plugin = h5PkgInfoPlugin;
        this.downloadUrl = str;
        this.bridgeContext = h5BridgeContext;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            // This line logs once for every broadcast that has an action, before the action is
            // checked, so unrelated broadcasts also appear in the log.
            H5Log.d("H5PkgInfoPlugin", "INSTALL_PP isDownloadedPkg");
            if ("alipay.intent.action.H5PPDOWNLOADFINISHED".equals(action)) {
                String stringExtra = intent.getStringExtra("downloadpath");
                String stringExtra2 = intent.getStringExtra("downloadurl");
                H5Log.d("H5PkgInfoPlugin", "INSTALL_PP isDownloadedPkg, downloadpath is " + stringExtra + ", downloadUrl " + stringExtra2 + ", downloadUrlFromPage " + this.downloadUrl);
                // The URL must match exactly. A missing downloadurl extra, or a null URL from the
                // page, means no result is sent.
                if (stringExtra2 != null && stringExtra2.equals(this.downloadUrl)) {
                    H5Log.d("H5PkgInfoPlugin", "INSTALL_PP isDownloadedPkg sendBridgeResultWithCallbackKept");
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("status", Boolean.valueOf(true));
                    jSONObject.put("downloadpath", stringExtra);
                    // The payload carries only the status and download path. It does not include
                    // the matched URL, so the page must relate the result to its own request.
                    this.bridgeContext.sendBridgeResultWithCallbackKept(jSONObject);
                }
            }
        }
    }
}
