/*
 * Forwards pass broadcasts to a pass list. Any intent with a non-null passId extra is handed to
 * dispatchAction, together with the optional presentSupport extra, and dispatchAction acts on the
 * intent's action. Intents with no extras or no passId are only logged.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 卡包广播处理器
 */
final class PassListReceiver extends BroadcastReceiver {
    final BasePassListActivity activity;

    PassListReceiver(BasePassListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        activity.mLogger.logDebug("onReceive action:" + intent.getAction());
        if (intent.getExtras() != null && intent.getExtras().getString("passId") != null) {
            String passId = intent.getExtras().getString("passId");
            // presentSupport may be null; it is passed on unchecked.
            String presentSupport = intent.getExtras().getString("presentSupport");
            activity.mLogger.logDebug("onReceive passId:" + passId);
            activity.dispatchAction(intent, passId, presentSupport);
        }
    }
}
