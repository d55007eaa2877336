/*
 * Circular view pager whose timer runs only while the pager is attached and the home widget group
 * is not paused. Attaching registers a local broadcast receiver for the pause and resume actions
 * and starts the timer. Detaching unregisters the receiver and stops the timer.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;

import com.alipay.android.phone.o2o.common.view.CircleViewPage.CircleViewPager;

public class HomeCircleViewPage extends CircleViewPager {

    public HomeCircleViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCircleViewPage(Context context) {
        super(context);
    }


    /**
     * The pause action stops the timer and the resume action restarts it. Other actions are
     * ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause")) {
                stopTimer();
            } else if (intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume")) {
                startTimer();
            }
        }
    };


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        IntentFilter filter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
        filter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver,filter);
        // The timer starts right after registration, so the pager runs as soon as it is attached
        // without waiting for a resume broadcast.
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        // Stopping on detach keeps the timer from running after the pager leaves the window, even
        // if no pause broadcast arrived.
        stopTimer();
    }
}
