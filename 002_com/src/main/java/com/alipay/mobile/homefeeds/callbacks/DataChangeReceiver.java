/*
 * Broadcast receiver that redraws the feed list on any received intent by notifying the
 * controller's adapter. The intent's action and extras are ignored.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DataChangeReceiver extends BroadcastReceiver {
    final HomeCardListController owner;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The adapter may not exist yet, so the notify is skipped while it is null.
        if (owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }

    DataChangeReceiver(HomeCardListController homeCardListFragment) {
        super();
        owner = homeCardListFragment;
    }
}
