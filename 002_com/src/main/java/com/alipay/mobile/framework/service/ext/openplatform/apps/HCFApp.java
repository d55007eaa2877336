/*
 * HCFApp is a DynamicApp that reports the result of each download-and-install as an in-process
 * local broadcast. It sends the broadcast whether the install succeeded or failed.
 */
package com.alipay.mobile.framework.service.ext.openplatform.apps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class HCFApp extends DynamicApp {

	public HCFApp() {
		logTag = "HCFApp";
	}
	
	@Override
	public void broadcastForApp(boolean isSuccess) {
        LoggerFactory.getTraceLogger().debug(logTag, "broadcastForHCFApp: appid" + getAppId() + 
				"download and install isSuccess ="+isSuccess);
        // LocalBroadcastManager delivers only to receivers registered inside this process, never
        // to other apps.
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext());
        final Intent installIntent = new Intent("com.alipay.mobile.android.hcfapp.installstatus");
        Bundle bundle = new Bundle();    
        bundle.putString("app_id", getAppId());
        // Unlike TinyApp, the broadcast also goes out on failure, so receivers must read
        // appInstallResult rather than treat the broadcast itself as success.
        bundle.putBoolean("appInstallResult", isSuccess);
        installIntent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(installIntent);
	}
}
