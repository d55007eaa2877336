/*
 * Listens for pass broadcasts and removes the named pass from the card list when the action is
 * delete, new present or present. Intents without extras, a passId or an action are ignored.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class PassActionReceiver extends BroadcastReceiver {

	final BaseCardListActivity activity;
	
	PassActionReceiver(BaseCardListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.mLogger.debug("onReceive:###");
		if (intent == null || intent.getExtras() == null) {
			return;
		}

		String passId = intent.getExtras().getString("passId");
		String action = intent.getAction();
		
		activity.mLogger.debug("PassId = " + passId + ",action = " + action);
		
		// A null or empty value stops here, so doDeleteItem never receives an empty id or action.
		if (TextUtils.isEmpty(passId) || TextUtils.isEmpty(action)) {
			return;
		}

		if ("com.eg.android.AlipayGphone.alipass.action.DELETE".equals(action)
				|| "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT".equals(action)
				|| "com.eg.android.AlipayGphone.alipass.action.PRESENT".equals(action)) {
			activity.doDeleteItem(passId);
		}
	}

}
