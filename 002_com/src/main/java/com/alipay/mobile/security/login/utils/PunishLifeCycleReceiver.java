/*
 * Handles broadcasts in two modes. On the security init action, it starts a background thread that
 * registers this same receiver for screen-off and screen-on broadcasts. Every other action,
 * including those screen events once registered, is passed to PunishAlertManager. Any Throwable is
 * caught and logged, so nothing escapes onReceive.
 */
package com.alipay.mobile.security.login.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class PunishLifeCycleReceiver extends BroadcastReceiver{
	private static final String TAG = "PunishLifeCycleReceiver";

	@Override
	public void onReceive(final Context context, Intent intent) {

		try{
			// A null intent or null action is dropped here, before equals is called on the action.
			if(intent == null || intent.getAction() == null)
				return;
			LoggerFactory.getTraceLogger().debug(TAG, "action="+intent.getAction());
			if(intent.getAction().equals("com.alipay.security.init")){
				new Thread(new Runnable() {
					public void run() {
						LoggerFactory.getTraceLogger().debug(TAG, "action is security_init run");
						IntentFilter filter = new IntentFilter();
						filter.addAction(Intent.ACTION_SCREEN_OFF);
						filter.addAction(Intent.ACTION_SCREEN_ON);
						context.registerReceiver(PunishLifeCycleReceiver.this, filter);
					}
				}).start();
			}else{
				PunishAlertManager.getInstance().onReceive(context, intent);
			}

		}catch(Throwable e){
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
	}
}
