/*
 * Broadcast receiver that reports a finished download back to the web page that asked for it. It
 * keeps the download URL the page supplied and the page's bridge context. On a matching broadcast
 * it sends status true and the local file path, keeping the callback open so later results can
 * still reach the same page callback.
 */
package com.alipay.mobile.nebulabiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class H5PPDownloadFinishedReceiver extends BroadcastReceiver {

    H5PPDownloadFinishedReceiver(H5PkgInfoPlugin owner, String pageDownloadUrl, H5BridgeContext bridgeContext) {
        this.plugin = owner;
        this.pageDownloadUrl = pageDownloadUrl;
        this.bridgeContext = bridgeContext;
    }

    final H5BridgeContext bridgeContext;
    final String pageDownloadUrl;
    final H5PkgInfoPlugin plugin;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are ignored before any logging happens.
        if (intent != null && (null != intent.getAction())) {
            String action = intent.getAction();
            H5Log.d("H5PkgInfoPlugin", "INSTALL_PP isDownloadedPkg");
            if ("alipay.intent.action.H5PPDOWNLOADFINISHED".equals(action)) {
                String downloadFilePath = intent.getStringExtra("downloadpath");
                String downloadFileUrl = intent.getStringExtra("downloadurl");
                
                H5Log.d("H5PkgInfoPlugin", "INSTALL_PP isDownloadedPkg, downloadpath is " + downloadFilePath 
                    + ", downloadUrl " + downloadFileUrl + ", downloadUrlFromPage " + pageDownloadUrl);
                // The same action can announce other downloads, so the reported URL must equal the
                // page's URL exactly. A null reported URL never matches, and no reply is sent for
                // a mismatch.
                if (downloadFileUrl != null && downloadFileUrl.equals(pageDownloadUrl)) {
                    H5Log.d("H5PkgInfoPlugin", "INSTALL_PP isDownloadedPkg sendBridgeResultWithCallbackKept");
                    JSONObject result = new JSONObject();
                    result.put("status", true);
                    result.put("downloadpath", downloadFilePath);
                    bridgeContext.sendBridgeResultWithCallbackKept(result);
                }
            }
        }
    }
    
}
