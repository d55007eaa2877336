/*
 * Runs the personal page's comment-detail screen as an ActivityPresenter backed by a
 * DynamicMyCommentDetailsDelegate. It forwards start, resume, stop and destroy to the delegate
 * before the base class. While the activity is created, it relays one local broadcast action,
 * together with its Intent, to the delegate's doAppreciateOrLargessBroadcast.
 */
package com.alipay.android.phone.o2o.comment.personal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.o2o.comment.personal.delegate.DynamicMyCommentDetailsDelegate;
import com.alipay.mobile.android.mvp.scene.app.presenter.ActivityPresenter;

/**
 * @Description：个人页-点评详情
 */
public class DynamicMyCommentDetailsActivity extends ActivityPresenter {
    /**
     * Has the same value, 1, as DynamicMyCommentActivity.MSG_RESULT_CODE, the result code that
     * activity checks before passing returned data to its delegate.
     */
    public static final int RESULT_CODE_COMMENT_DETAIL = 1;
    private LocalBroadcastManager lbm;
    private BroadcastReceiver lbr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lbm = LocalBroadcastManager.getInstance(this);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.android.phone.lorrezo.appreciate_or_largess.change");
        lbr = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter admits only this action, so every delivery takes this branch.
                if (intent.getAction().equals("com.alipay.android.phone.lorrezo.appreciate_or_largess.change")) {
                    ((DynamicMyCommentDetailsDelegate)viewDelegate).doAppreciateOrLargessBroadcast(intent);
                }
            }
        };
        lbm.registerReceiver(lbr, filter);
    }

    @Override
    protected Class getDelegateClass() {
        return DynamicMyCommentDetailsDelegate.class;
    }

    public String getPageSpmId() {
        return "a13.b47";
    }

    @Override
    protected void onResume() {
        ((DynamicMyCommentDetailsDelegate)viewDelegate).onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        ((DynamicMyCommentDetailsDelegate)viewDelegate).onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ((DynamicMyCommentDetailsDelegate)viewDelegate).onDestroy();
        // Unregistered after the delegate's own teardown and before super.onDestroy, then the
        // field is cleared so the receiver object is no longer referenced.
        lbm.unregisterReceiver(lbr);
        lbr = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        ((DynamicMyCommentDetailsDelegate)viewDelegate).onStart();
        super.onStart();
    }
}
