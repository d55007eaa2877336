/*
 * Base activity that gets a presenter from the subclass in onCreate, attaches itself as the
 * presenter's view before the platform onCreate runs, and detaches it in onDestroy; a null
 * presenter skips both steps.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.BasePresenter2;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.ChatView;

/**
 * 用于表明当前activity是MVP类型的Activity，需要实现Presenter
 *
 */
public abstract class LifeBaseActivity  extends BaseActivity implements ChatView {


    protected BasePresenter2 presenter;

    protected abstract BasePresenter2 createPresenter();

    @Override public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter already has its view during the rest of
        // creation.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.setView(this);
        }

        super.onCreate(savedInstanceState);
    }

    @Override protected void onDestroy() {
        if (presenter != null) {
            presenter.clearView();
        }
        super.onDestroy();
    }


}
