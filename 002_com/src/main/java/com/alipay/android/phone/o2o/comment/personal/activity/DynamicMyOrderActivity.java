/*
 * Runs the personal page's order-list screen as an ActivityPresenter backed by a
 * DynamicMyOrderDelegate. While created, it listens for one local refresh action and passes the
 * Intent's orderId extra to the delegate. It forwards start, stop and destroy, but not resume, to
 * the delegate before the base class.
 */
package com.alipay.android.phone.o2o.comment.personal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.o2o.comment.personal.delegate.DynamicMyOrderDelegate;
import com.alipay.mobile.android.mvp.scene.app.presenter.ActivityPresenter;

/**
 * @Description：个人页-我的订单
 */
public class DynamicMyOrderActivity extends ActivityPresenter {

    private LocalBroadcastManager lbm;
    private BroadcastReceiver lbr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lbm = LocalBroadcastManager.getInstance(this);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.android.phone.lorrezo.myorder.refresh");
        lbr = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // If the broadcast carries no orderId extra, getStringExtra yields null and the
                // delegate receives null.
                if (intent.getAction().equals("com.alipay.android.phone.lorrezo.myorder.refresh")) {
                    if (viewDelegate != null) {
                        // Any exception from the delegate is caught and dropped, so a failed
                        // refresh never propagates out of onReceive.
                        try {
                            ((DynamicMyOrderDelegate)viewDelegate).onReceiveBroadcast(intent.getStringExtra("orderId"));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        };
        lbm.registerReceiver(lbr, filter);
    }

    @Override
    protected Class getDelegateClass() {
        return DynamicMyOrderDelegate.class;
    }

    public String getPageSpmId() {
        return "a13.b44";
    }

    @Override
    protected void onStop() {
        ((DynamicMyOrderDelegate)viewDelegate).onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ((DynamicMyOrderDelegate)viewDelegate).onDestroy();
        // Unregistered only after the delegate's onDestroy and before the base class's, in the
        // same order as the other screens.
        lbm.unregisterReceiver(lbr);
        lbr = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        ((DynamicMyOrderDelegate)viewDelegate).onStart();
        super.onStart();
    }
}
