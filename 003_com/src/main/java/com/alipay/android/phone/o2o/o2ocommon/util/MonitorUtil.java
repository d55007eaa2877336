/*
 * Adds a "fromHome" marker to page-pause reports sent through SpmMonitorWrap. pageOnResume
 * registers a local broadcast receiver for the user-leave-hint action, the receiver sets the
 * shared static mIsLeaveHint, and pageOnPause reads it, resets it and unregisters the receiver.
 * Calls must pair resume before pause for the flag to reflect the current page.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;

public class MonitorUtil {
	public static final String BIZ_CODE = "LORREZO";
	public static final String UC_KB = "UC-KB";
	public static final String O2O_APPID = "20000238";
	public static final String KEY_CHINFO = "chInfo";
	public static final String HEADER_PAGETS = "pagets";
	
	/**
	 * Shared by all pages; written by LeaveHintReceiver and read and reset in pageOnPause.
	 */
	static boolean mIsLeaveHint = false;
	private static LeaveHintReceiver mLeaveHintReceiver = null;

	/**
	 * @param extendedParam
	 * 		业务自定义参数
	 * @param chInfo
	 *		渠道信息
	 */
	public static void pageOnPause(Activity page, String pageId, HashMap<String, String> extendedParam, String chInfo) {
		// A null map is swapped for a new one so fromHome can always be added; a map passed in is
		// changed in place.
		if (extendedParam == null) {
			extendedParam = new HashMap<String, String>();
		}
		
		// 增加进入间的参数，用以区别是通过首页，还是其它途径
		String fromHome = mIsLeaveHint ? "1" : "0";
		extendedParam.put("fromHome", fromHome);
		
		SpmMonitorWrap.pageOnPause(page, pageId, extendedParam, chInfo);
		// The reset follows the report, so the next page starts from "0" unless a new broadcast
		// arrives.
		mIsLeaveHint = false;
		unregisterHomePressReceiver(page);
	}

	public static void pageOnResume(Activity page, String pageId) {
		registerHomePressReceiver(page);
		SpmMonitorWrap.pageOnResume(page, pageId);
	}
	
	/**
	 * 监听用户离开页面的广播
	 */
	public static void registerHomePressReceiver(Context ctx) {
		// At most one receiver is registered; a second resume without a pause keeps the first.
		if (mLeaveHintReceiver == null) {
			mLeaveHintReceiver = new LeaveHintReceiver();
            LocalBroadcastManager.getInstance(ctx).registerReceiver(mLeaveHintReceiver,
            		new IntentFilter("com.alipay.mobile.framework.USERLEAVEHINT"));
		}
	}
	
	public static void unregisterHomePressReceiver(Context ctx) {
		LocalBroadcastManager.getInstance(ctx).unregisterReceiver(mLeaveHintReceiver);
		mLeaveHintReceiver = null;
	}

	static class LeaveHintReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 因为在下一个页面中进行取值，因此页面正常到下一个页面后，需要清回false状态
			MonitorUtil.mIsLeaveHint = true;
		}
	}
}
