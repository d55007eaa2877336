/*
 * Runnable that stores a strategy JSON string under dynamicrelease_config in the
 * DynamicReleaseTools preferences, the same file and key StrategyFactory reads. It writes only
 * when the stored string differs.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.strategy;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.content.Context;

class SaveConfigTask implements Runnable {
    
    SaveConfigTask(StrategyFactory factory, String configJson) {
    	outer = factory;
    	this.configJson = configJson;
    }
    
    final StrategyFactory outer;
	final String configJson;
    
    public void run() {
		// The same file the factory opens.
		SharedPreferences preferences = outer.context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
		String old = preferences.getString("dynamicrelease_config", null);
		if (!TextUtils.equals(old, configJson)) {
			// commit blocks until the write finishes; StrategyFactory.update runs this task on the
			// AsyncTaskExecutor.
			preferences.edit().putString("dynamicrelease_config", configJson).commit();
		}
	}
}
