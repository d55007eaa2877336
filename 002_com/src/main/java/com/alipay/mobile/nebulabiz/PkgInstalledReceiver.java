/*
 * Reports to a page, through a kept bridge callback, when a broadcast's data string names the
 * package the page is waiting for. It sends nothing if the intent has no data string, or if the
 * package name or bridge context is null.
 */
package com.alipay.mobile.nebulabiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class PkgInstalledReceiver extends BroadcastReceiver {
    final String packageName;
    final H5BridgeContext bridgeContext;
    final H5PkgInfoPlugin plugin;

    PkgInstalledReceiver(H5PkgInfoPlugin h5PkgInfoPlugin, String str, H5BridgeContext h5BridgeContext) {
        this.plugin = h5PkgInfoPlugin;
        this.packageName = str;
        this.bridgeContext = h5BridgeContext;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getDataString() != null) {
            String dataString = intent.getDataString();
            H5Log.d("H5PkgInfoPlugin", "isInstalledPkg, pkgName is " + dataString);
            // The data string is expected in the form "package:<name>". For example, packageName
            // "com.example.app" matches only "package:com.example.app".
            if (this.packageName != null && this.bridgeContext != null && dataString.equals("package:" + this.packageName)) {
                H5Log.d("H5PkgInfoPlugin", "isInstalledPkg sendBridgeResultWithCallbackKept");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("status", Boolean.valueOf(true));
                // The value sent is the whole data string, prefix included, such as
                // "package:com.example.app", not the bare package name.
                jSONObject.put("pkgName", dataString);
                this.bridgeContext.sendBridgeResultWithCallbackKept(jSONObject);
            }
        }
    }
}
