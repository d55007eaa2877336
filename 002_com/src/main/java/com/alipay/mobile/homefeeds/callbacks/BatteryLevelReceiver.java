/*
 * Broadcast receiver that clears the controller's scrap cache, but only when the intent's "level"
 * extra is exactly 2 and the controller is paused.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryLevelReceiver extends BroadcastReceiver {
    final HomeCardListController owner;

    @Override
    public final void onReceive(Context context, Intent batteryLow) {
        // A missing extra reads as 0 and never matches. A null intent or an unpaused controller
        // also leaves the cache alone.
        if (batteryLow != null && batteryLow.getIntExtra("level", 0) == 2 && owner.paused) {
            owner.clearScrapCache();
        }
    }

    BatteryLevelReceiver(HomeCardListController homeCardListFragment) {
        super();
        owner = homeCardListFragment;
    }
}
