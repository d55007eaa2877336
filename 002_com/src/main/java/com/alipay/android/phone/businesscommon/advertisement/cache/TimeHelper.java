/*
 * Holds a concurrent listener map. On construction it registers an AdTimeReceiver, bound to this
 * instance, for the server-time-updated local broadcast.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TimeHelper {
	static TimeHelper instance;
	/**
	 * A ConcurrentHashMap, which rejects null keys and values.
	 */
	Map listeners;

	TimeHelper() {
		listeners = new ConcurrentHashMap();
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.alipay.mobile.timeservice.SERVER_TIME_UPDATED");
		AdTimeReceiver adTimeReceiver = new AdTimeReceiver(this);
		// Registration is skipped silently when no LocalBroadcastManager is available.
		if (localBroadcastManager != null) {
			localBroadcastManager.registerReceiver(adTimeReceiver, intentFilter);
			AdLog.logInfo("TimeHelper registerReceiver");
		}
	}
}
