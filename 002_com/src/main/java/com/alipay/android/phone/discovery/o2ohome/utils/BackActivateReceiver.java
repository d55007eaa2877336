/*
 * Listens on the in-process broadcast bus for two framework actions. The user-leave hint sets
 * fromBackFlag, and the brought-to-foreground action posts a ROUTE_UI_BROUGHT_TO_FOREGROUND route
 * message to the O2oMarketingPresenter subscriber. The owner calls registerBroadcast before events
 * can arrive and unregisterBroadcast when done. The flag stays true until resetFromBackFlag clears
 * it, so the owner reads getFromBackFlag and resets the flag itself.
 */
package com.alipay.android.phone.discovery.o2ohome.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;

public class BackActivateReceiver extends BroadcastReceiver {
    private boolean fromBackFlag = false;

    public boolean getFromBackFlag() {
        return this.fromBackFlag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // This branch only sets the flag, and the foreground branch does not clear it. After a
            // leave and a return, the flag is still true until reset.
            if ("com.alipay.mobile.framework.USERLEAVEHINT".equals(action)) {
                this.fromBackFlag = true;
            } else if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equals(action)) {
                BaseRouteMessage baseRouteMessage = new BaseRouteMessage();
                baseRouteMessage.setIdentifier("ROUTE_UI_BROUGHT_TO_FOREGROUND");
                RouteManager.getInstance().post(baseRouteMessage, "O2oMarketingPresenter");
            }
        }
    }

    public void registerBroadcast(Context context) {
        IntentFilter intentFilter = new IntentFilter("com.alipay.mobile.framework.USERLEAVEHINT");
        intentFilter.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");
        // Because the receiver is registered with LocalBroadcastManager, only broadcasts sent
        // through the same in-process manager reach onReceive; system-wide broadcasts do not.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
    }

    public void resetFromBackFlag() {
        this.fromBackFlag = false;
    }

    public void unregisterBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
