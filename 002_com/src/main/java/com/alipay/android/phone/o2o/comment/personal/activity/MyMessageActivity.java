/*
 * Runs the personal page's comment-message list screen as an ActivityPresenter backed by a
 * MyMessageDelegate. It registers no broadcasts and forwards key presses and start, stop and
 * destroy to the delegate before the base class handles them.
 */
package com.alipay.android.phone.o2o.comment.personal.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alipay.android.phone.o2o.comment.personal.delegate.MyMessageDelegate;
import com.alipay.mobile.android.mvp.scene.app.presenter.ActivityPresenter;

/**
 * @Description：个人页-点评消息列表
 */
public class MyMessageActivity extends ActivityPresenter {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Whatever the delegate does with the key, the return value comes only from the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ((MyMessageDelegate)viewDelegate).onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        ((MyMessageDelegate)viewDelegate).onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        ((MyMessageDelegate)viewDelegate).onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ((MyMessageDelegate)viewDelegate).onDestroy();
        super.onDestroy();
    }

    @Override
    protected Class getDelegateClass() {
        return MyMessageDelegate.class;
    }

    public String getPageSpmId() {
        return "a13.b48";
    }

    public static final int RESULT_CODE = 1;
}
