/*
 * Reports a finished download to a page and then fires a page event. Unlike the URL-matching
 * receivers, it reports every broadcast with this action, whatever was downloaded. Both the bridge
 * result and the event depend on the plugin's current page.
 */
package com.alipay.mobile.nebulabiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class PpDownloadReceiver extends BroadcastReceiver {
    final H5BridgeContext bridgeContext;
    final H5PkgInfoPlugin plugin;

    PpDownloadReceiver(H5PkgInfoPlugin h5PkgInfoPlugin, H5BridgeContext h5BridgeContext) {
        this.plugin = h5PkgInfoPlugin;
        this.bridgeContext = h5BridgeContext;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The page is checked up front because the event below is sent through it. A null page
        // therefore suppresses the bridge result too, not only the event.
        if (intent == null || intent.getAction() == null || this.plugin.h5Page == null || this.bridgeContext == null) {
            return;
        }
        if ("alipay.intent.action.PPDOWNLOADFINISHED".equals(intent.getAction())) {
            String stringExtra = intent.getStringExtra("downloadpath");
            H5Log.d("H5PkgInfoPlugin", "isDownloadedPkg pp, downloadpath is " + stringExtra);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("status", Boolean.valueOf(true));
            jSONObject.put("downloadpath", stringExtra);
            // The callback is kept, so repeated download broadcasts each produce a result.
            this.bridgeContext.sendBridgeResultWithCallbackKept(jSONObject);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("type", "pp");
            // The event follows the bridge result and marks the source as "pp" in its payload.
            this.plugin.h5Page.sendEvent("h5PageJumpPPDownloadSuccess", jSONObject2);
        }
    }
}
