/*
 * Broadcast receiver bound to a list activity; it ignores intents until the activity's view
 * delegate exists. An intent that carries a passId extra is first dispatched along with its
 * presentSupport extra. Two specific actions then trigger a full refresh or mark exclusive items
 * as read.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.alipassapp.ui.list.adapter.PassListDelegate;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PassBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context ctx, Intent intent) {
        if (null != intent && null != activity.viewDelegate) {
            LoggerFactory.getTraceLogger().debug(KbBaseListActivity.TAG, "onReceive action:" + intent.getAction());
            // Intents without extras, or without passId, skip the dispatch but still reach the
            // action checks below.
            if (null != intent.getExtras() && null != intent.getExtras().getString("passId")) {
                String passId = intent.getExtras().getString("passId");
                String presentSupport = intent.getExtras().getString("presentSupport");
                LoggerFactory.getTraceLogger().debug(KbBaseListActivity.TAG, "onReceive passId:" + passId);
                activity.dispatchAction(intent, passId, presentSupport);
            }
            // This is checked after the dispatch, so an intent with both a passId and one of these
            // actions gets both effects.
            if (intent.getAction().equals("NEBULANOTIFY_LORREZO_EXCLUSIVE_REFRESH")) {
                activity.onRefresh();
                return;
            } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ")) {
                //独享已读
                PassListDelegate viewDelegate = activity.viewDelegate;
                viewDelegate.markExclusiveRead();
                return;
            }
        }
    }

    final KbBaseListActivity activity;

    PassBroadcastReceiver(KbBaseListActivity activity) {
        this.activity = activity;
    }
}
