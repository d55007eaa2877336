/*
 * Relays the widget group's pause and resume local broadcasts to its DynamicCountDownView,
 * stopping the one-second tick on pause and restarting it on resume; any other action is ignored.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CountDownViewReceiver extends BroadcastReceiver {
    /**
     * The view this receiver controls; the view registers the receiver in onAttachedToWindow and
     * unregisters it in onDetachedFromWindow.
     */
    final DynamicCountDownView countDownView;

    CountDownViewReceiver(DynamicCountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause")) {
            countDownView.stopTimer();
        } else if(intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume")) {
            countDownView.startTimer();
        }
    }
}
