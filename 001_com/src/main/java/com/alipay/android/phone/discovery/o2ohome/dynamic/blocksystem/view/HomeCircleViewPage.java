/*
 * Circular pager that pauses and resumes its own auto-scroll in response to local broadcasts
 * instead of relying only on its own lifecycle. While attached to a window it listens for the
 * pause and resume actions and stops or starts the timer. Detaching unregisters the receiver and
 * stops the timer, so no broadcast reaches a detached pager.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;

import com.alipay.android.phone.o2o.common.view.CircleViewPage.CircleViewPager;

/**
 * o2o首页专用的循环轮播轮播
 *
 * 因为热区轮播节点与非热区轮播节点混布，会存在widget被依次执行onPause
 * 在循环轮播方案中，自动轮播逻辑在自己的onPause中，逻辑在匀质化的Container的onPause之后
 * 此时继续轮播，明显不是预期
 *
 * 此处需要一个组件级别自维护的开启，关闭轮播
 *
 */
public class HomeCircleViewPage extends CircleViewPager {

    public HomeCircleViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCircleViewPage(Context context) {
        super(context);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter intentFilter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
        intentFilter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");
        // Registering on attach pairs with the unregister in onDetachedFromWindow; the timer is
        // then restarted on every attach.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
        //失去焦点后自恢复
        startTimer();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        stopTimer();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // Only these two actions are registered, so no other intent arrives here; pause stops
            // the timer and resume starts it.
            if (intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause")) {
                stopTimer();
            } else if (intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume")) {
                startTimer();
            }
        }
    };

}
