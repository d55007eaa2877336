/*
 * Listens for a package broadcast and acts only when its data string names one specific package.
 * On a match it sends the page a status reply and keeps the bridge callback alive, so later
 * replies can still reach the same callback. It then opens a view intent whose URI ends with the
 * stored appId.
 */
package com.alipay.mobile.nebulabiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class PpInstallReceiver extends BroadcastReceiver {
    final H5PkgInfoPlugin plugin;
    final H5BridgeContext bridgeContext;
    final String appId;

    PpInstallReceiver(H5PkgInfoPlugin plugin, H5BridgeContext context, String str) {
        this.plugin = plugin;
        this.bridgeContext = context;
        this.appId = str;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The data string carries the package: scheme prefix, which is why both comparisons
        // include it. A null string never matches, because equals is called on the constant.
        String dataString = intent.getDataString();
        H5Log.d("H5PkgInfoPlugin", "INSTALL_PP isInstalledPkg, pkgName is " + dataString);
        if ("package:com.pp.assistant".equals(dataString)) {
            H5Log.d("H5PkgInfoPlugin", "INSTALL_PP isInstalledPkg sendBridgeResultWithCallbackKept");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", Boolean.valueOf(true));
            jsonObject.put("pkgName", dataString);
            this.bridgeContext.sendBridgeResultWithCallbackKept(jsonObject);
        }
        if ("package:com.pp.assistant".equals(dataString)) {
            Intent viewIntent = new Intent();
            viewIntent.setData(Uri.parse("pp://www.25pp.com/down?ch=zfb&appid=" + this.appId));
            viewIntent.setAction("android.intent.action.VIEW");
            NebulaBiz.startActivity(null, viewIntent);
        }
    }
}
