/*
 * Countdown view whose timer follows the pause and resume of the home widget group, which it
 * learns from local broadcasts. The receiver is registered when the view attaches to a window and
 * unregistered when it detaches, so it reacts only while attached.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;

import com.alipay.android.phone.o2o.common.view.O2OCountDown;

/**
 * 倒计时组件
 */
public class DynamicCountDown extends O2OCountDown {
    public DynamicCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicCountDown(Context context) {
        super(context);
    }

    /**
     * The pause action calls stopTimer and the resume action calls startTimer; any other action
     * does nothing.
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

        // Both actions go into one filter, so one registration covers pause and resume. Attaching
        // does not start the timer here.
        IntentFilter filter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
        filter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver,filter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This pairs with the registration in onAttachedToWindow, so the broadcast manager drops
        // this receiver once the view leaves the window.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }
}
