/*
 * TinyApp is a DynamicApp that announces a successful download-and-install with a local broadcast
 * carrying the app id. Nothing is broadcast on failure.
 */
package com.alipay.mobile.framework.service.ext.openplatform.apps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class TinyApp extends DynamicApp {
    public TinyApp() {
        logTag = "TinyApp";
    }

    @Override
    public void broadcastForApp(boolean isSuccess) {
        // Because only success is broadcast, receivers of this action can treat any delivery as a
        // completed install. A failed install is never reported here.
        if (isSuccess) {
            LoggerFactory.getTraceLogger().debug(logTag, "broadcastForTinyAppWeb: appid" + getAppId() + "download and install ok!");
            // Send installed broadcast
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext());
            // This action differs from HCFApp's, and the bundle carries only app_id with no result
            // flag.
            Intent installIntent = new Intent("com.alipay.mobile.android.h5app.installstatus");
            Bundle bundle = new Bundle();
            bundle.putString("app_id", getAppId());
            installIntent.putExtras(bundle);
            localBroadcastManager.sendBroadcast(installIntent);
        }
    }
}
