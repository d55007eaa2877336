/*
 * Receives pass broadcasts for the pass list and hands the intent, its passId and the optional
 * presentSupport extra to the activity's dispatchAction.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PassListActionReceiver extends BroadcastReceiver {

	final BasePassListActivity activity;
	
	PassListActionReceiver(BasePassListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent != null) {
			activity.mLogger.logDebug("onReceive action:" + intent.getAction());
			// A broadcast with no extras or no passId is logged and dropped, and presentSupport is
			// passed on even when it is null.
			if (intent.getExtras() != null
					&& intent.getExtras().getString("passId") != null) {
				
				String passId = intent.getExtras().getString("passId");
				String presentSupport = intent.getExtras().getString(
						"presentSupport");
				
				activity.mLogger.logDebug("onReceive passId:" + passId);
				activity.dispatchAction(intent, passId, presentSupport);
			}
		}
	}

}
