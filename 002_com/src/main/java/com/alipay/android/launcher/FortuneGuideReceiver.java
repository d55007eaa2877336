/*
 * Listens for the guide-finish broadcast and, when it carries a "data" extra, has the fragment
 * send a launcher tab-changed broadcast with that value as the tab id.
 */
package com.alipay.android.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.LogCatLog;

class FortuneGuideReceiver extends BroadcastReceiver {
	final TabLauncherFragment fragment;

	FortuneGuideReceiver(TabLauncherFragment fragment) {
		this.fragment = fragment;
	}

	public void onReceive(Context context, Intent intent) {
		String sTag = "TabLauncherFragment jdoe verify";
		// Every exception is logged at debug level and swallowed, so a bad intent never escapes
		// onReceive.
		try {
			LogCatLog.d(sTag, "onReceive action: " + intent.getAction());
			// getStringExtra gives null when the extra is absent; instanceof String is then false,
			// so no broadcast is sent.
			String tabId = intent.getStringExtra("data");
			if ("com.eg.android.AlipayGphone.ACTION_FORTUNE_GUIDE_FINISH".equals(intent
					.getAction()) && (tabId instanceof String)) {
				try {
					fragment.sendBroadcast("com.alipay.mobile.LAUNCHER_TAB_CHANGED",
							tabId);
					LogCatLog.d(sTag,
							"receive ACTION_FORTUNE_GUIDE_FINISH, tabId: "
									+ tabId);
				} catch (Exception e) {
					LogCatLog.d(sTag,
							"register ACTION_FORTUNE_GUIDE_FINISH receiver failed!");
				}
			}
		} catch (Exception e) {
			LogCatLog.d(sTag,
					"register ACTION_FORTUNE_GUIDE_FINISH receiver failed!");
		}
	}
}
