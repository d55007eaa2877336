/*
 * Sets up the egg feature: registers a TabChangeListener with the app's local broadcast manager
 * for the launcher tab-changed action, then registers a sync callback with the sync service. Each
 * run adds new instances, so running it twice would handle each broadcast twice.
 */
package com.alipay.mobile.egg.app;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.egg.rpc.SyncCallbackImpl;
import com.alipay.mobile.egg.rpc.SyncServiceHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class EggInitTask implements Runnable {

	@Override
	public void run() {
		
		// 注册监听消息
		LocalBroadcastManager localMgr = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
		localMgr.registerReceiver(new TabChangeListener(), filter);

		SyncServiceHelper helper = SyncServiceHelper.getInstance();
		helper.registerSyncCallback(new SyncCallbackImpl());
		LoggerFactory.getTraceLogger().warn("EggMgr", "EggMgr registerSyncCallback");
	}

}
