/*
 * Broadcast receiver that waits for one fixed package to be installed. When it is, the receiver
 * tells the web page through the bridge, keeping its callback, and then opens a view intent built
 * from the stored app id.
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

final class PPInstalledReceiver extends BroadcastReceiver {

    PPInstalledReceiver(H5PkgInfoPlugin owner, H5BridgeContext bridgeContext, String appId) {
        this.plugin = owner;
        this.bridgeContext = bridgeContext;
        this.appId = appId;
    }

    final H5BridgeContext bridgeContext;
    final String appId;
    final H5PkgInfoPlugin plugin;

    @Override
    public void onReceive(Context context, Intent intent) {
        String installPkg = intent.getDataString();
        H5Log.d("H5PkgInfoPlugin", "INSTALL_PP isInstalledPkg, pkgName is " + installPkg);
        // The data string must equal the fixed "package:" string exactly. Any other package
        // installed in the meantime is ignored by both blocks below.
        if ("package:com.pp.assistant".equals(installPkg)) {
            H5Log.d("H5PkgInfoPlugin", "INSTALL_PP isInstalledPkg sendBridgeResultWithCallbackKept");
            JSONObject data = new JSONObject();
            data.put("status", true);
            data.put("pkgName", installPkg);
            bridgeContext.sendBridgeResultWithCallbackKept(data);
        }

        if ("package:com.pp.assistant".equals(installPkg)) {
            Intent startPPintent = new Intent();
            // The app id from the page is appended unchanged as the appid query value of the
            // launched URI.
            startPPintent.setData(Uri.parse("pp://www.25pp.com/down?ch=zfb&appid=" + appId));
            startPPintent.setAction(Intent.ACTION_VIEW);
            NebulaBiz.startActivity(null, startPPintent);
        }
    }
}
