/*
 * Relays the widget group's pause and resume local broadcasts to its DynamicCountDown. On pause it
 * stops the one-second tick and on resume it restarts it; any other action is ignored.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CountDownReceiver extends BroadcastReceiver {
    /**
     * The countdown this receiver controls; DynamicCountDown registers the receiver when it
     * attaches to a window and unregisters it when it detaches.
     */
    final DynamicCountDown countDown;

    CountDownReceiver(DynamicCountDown countDown) {
        this.countDown = countDown;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause")) {
            countDown.stopTimer();
        } else if(intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume")) {
            countDown.startTimer();
        }
    }
}
