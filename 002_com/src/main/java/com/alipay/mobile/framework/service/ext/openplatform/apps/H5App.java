/*
 * Specializes DynamicApp by setting its log tag and sending a local broadcast after each
 * successful install. The broadcast carries the app id and the package version, so receivers in
 * the same process learn that the install finished. A failed install sends nothing.
 */
package com.alipay.mobile.framework.service.ext.openplatform.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * h5应用
 *
 */
public class H5App extends DynamicApp {

	public H5App(){
		super();
		logTag="H5App";		
	}
	
	@Override
	public void broadcastForApp(boolean isSuccess) {
		if(isSuccess){
			LoggerFactory.getTraceLogger().debug(logTag, "broadcastForH5Web: appid"+getAppId()+"download and install ok!");
	        Context mContext = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext();
	        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
	        // Receivers registered with LocalBroadcastManager for this action read "app_id" and
	        // "version" from the extras.
	        Intent intent = new Intent("com.alipay.mobile.android.h5app.installstatus");
	        Bundle bundle = new Bundle();
	        bundle.putString("app_id", getAppId());
	        bundle.putString("version", getPkgVersion());
	        intent.putExtras(bundle);
	        broadcastManager.sendBroadcast(intent);
		}

	}

}
