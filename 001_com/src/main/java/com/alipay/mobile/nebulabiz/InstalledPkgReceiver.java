/*
 * Broadcast receiver that tells a web page when a given package has been installed. It compares
 * the intent's data string with the expected package name and replies through the bridge, keeping
 * the callback open for later replies.
 */
package com.alipay.mobile.nebulabiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class InstalledPkgReceiver extends BroadcastReceiver {

    InstalledPkgReceiver(H5PkgInfoPlugin owner, String pkgName, H5BridgeContext bridgeContext) {
        this.plugin = owner;
        this.pkgName = pkgName;
        this.bridgeContext = bridgeContext;
    }

    final String pkgName;
    final H5BridgeContext bridgeContext;
    final H5PkgInfoPlugin plugin;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getDataString()!=null) {
            String installPkg = intent.getDataString();
            H5Log.d("H5PkgInfoPlugin", "isInstalledPkg, pkgName is " + installPkg);
            if (pkgName != null && bridgeContext != null) {
                // Package broadcasts carry data in the form "package:<name>". With pkgName "a.b",
                // only the data "package:a.b" matches, and that full data string, prefix included,
                // is returned as pkgName.
                if (installPkg.equals("package:" + pkgName)) {
                    H5Log.d("H5PkgInfoPlugin", "isInstalledPkg sendBridgeResultWithCallbackKept");
                    JSONObject data = new JSONObject();
                    data.put("status", true);
                    data.put("pkgName", installPkg);
                    bridgeContext.sendBridgeResultWithCallbackKept(data);
                }
            }
        }
    }
}
