/*
 * Listens for pass broadcasts on a card list and removes the named pass. It reads the passId extra
 * and the action. Only when both are non-empty and the action is DELETE, NEWPRESENT or PRESENT
 * does it call doDeleteItem, so a pass that has been given away drops out like a deleted one.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 广播接收器
 */
final class PassActionReceiver extends BroadcastReceiver {
    final BaseCardListActivity activity;

    PassActionReceiver(BaseCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.mLogger.logDebug("onReceive:###");
        // Intents without extras are dropped before getString is called on the bundle.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        String passId = intent.getExtras().getString("passId");
        String action = intent.getAction();
        activity.mLogger.logDebug("PassId = " + passId + ",action = " + action);
        if (!TextUtils.isEmpty(passId) && !TextUtils.isEmpty(action) &&
                ("com.eg.android.AlipayGphone.alipass.action.DELETE".equals(action)
                        || "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT".equals(action)
                        || "com.eg.android.AlipayGphone.alipass.action.PRESENT".equals(action))) {
            activity.doDeleteItem(passId);
        }
    }
}
