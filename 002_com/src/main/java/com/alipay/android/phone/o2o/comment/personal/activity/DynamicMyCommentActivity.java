/*
 * Runs the personal page's comment-list screen as an ActivityPresenter whose view work lives in a
 * DynamicMyCommentDelegate, named by getDelegateClass and held in the inherited viewDelegate.
 * Lifecycle callbacks and key presses go to the delegate before the base class, and a matching
 * activity result goes to it after the base class. Two local broadcast actions are relayed to the
 * delegate between onCreate and onDestroy. The activity also owns an O2OBatchAdWidgetHelper that
 * others reach through getAdWidgetHelper.
 */
package com.alipay.android.phone.o2o.comment.personal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

import com.alipay.android.phone.o2o.comment.personal.delegate.DynamicMyCommentDelegate;
import com.alipay.android.phone.o2o.comment.personal.util.O2OBatchAdWidgetHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.mobile.android.mvp.scene.app.presenter.ActivityPresenter;

/**
 * @Description：个人页-我的点评列表
 */
public class DynamicMyCommentActivity extends ActivityPresenter {
    private LocalBroadcastManager lbm;
    private BroadcastReceiver lbr;
    private O2OBatchAdWidgetHelper adWidgetHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so getAdWidgetHelper already returns a helper during the
        // base class's creation work.
        adWidgetHelper = new O2OBatchAdWidgetHelper();
        super.onCreate(savedInstanceState);
        // Logs a page-open behaviour event with fixed identifiers, once per onCreate.
        MonitorLogWrap.behavorOpenPage("UC-KB-151222-124", "commpage");

        lbm = LocalBroadcastManager.getInstance(this);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.android.phone.lorrezo.message.refresh");
        filter.addAction("com.alipay.android.phone.lorrezo.appreciate_or_largess.change");
        lbr = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts can arrive at any time while registered, so the receiver does nothing
                // if no delegate is attached.
                if (viewDelegate != null) {
                    if (intent.getAction().equals("com.alipay.android.phone.lorrezo.message.refresh")) {
                        ((DynamicMyCommentDelegate)viewDelegate).doMessageBroadcast();
                    } else if (intent.getAction().equals("com.alipay.android.phone.lorrezo.appreciate_or_largess.change")) {
                        ((DynamicMyCommentDelegate)viewDelegate).doAppreciateOrLargessBroadcast(intent);
                    }
                }
            }
        };
        lbm.registerReceiver(lbr, filter);

    }

    public String getPageSpmId() {
        return "a13.b49";
    }

    @Override
    protected Class getDelegateClass() {
        return DynamicMyCommentDelegate.class;
    }

    /**
     * The delegate's handling does not affect the return value; the base class alone decides
     * whether the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ((DynamicMyCommentDelegate)viewDelegate).onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        ((DynamicMyCommentDelegate)viewDelegate).onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        ((DynamicMyCommentDelegate)viewDelegate).onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ((DynamicMyCommentDelegate)viewDelegate).onDestroy();
        // Unregistered before super.onDestroy, so no broadcast reaches the receiver after the
        // delegate has been destroyed.
        lbm.unregisterReceiver(lbr);
        lbr = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        ((DynamicMyCommentDelegate)viewDelegate).onStart();
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 together with resultCode 1 hands the returned Intent to the delegate.
        // Any other pair, such as a cancelled result with code 0, is ignored here after the base
        // class has seen it.
        switch (requestCode) {
            case REQUEST_CODE_COMMENT_DETAIL:
                switch (resultCode) {
                    case MSG_RESULT_CODE:
                        ((DynamicMyCommentDelegate)viewDelegate).onActivityResult(data);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    public O2OBatchAdWidgetHelper getAdWidgetHelper() {
        return adWidgetHelper;
    }

    /**
     * Result codes and request codes are compared separately, so both constants can share the
     * value 1 without conflict.
     */
    public static final int MSG_RESULT_CODE = 1;
    public static final int REQUEST_CODE_COMMENT_DETAIL = 1;
}
