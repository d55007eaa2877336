package com.alipay.mobile.android.mvp.scene.app.presenter;

import android.os.Bundle;
import android.view.Menu;

import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

/**
 * The presenter side of a page: the activity makes its view delegate from the class that
 * getDelegateClass names, shows the delegate's root view and lets the subclass bind listeners.
 * The delegate is public, as the page's callbacks and receivers reach it through the activity.
 */
public abstract class ActivityPresenter<T extends AppDelegate> extends BaseFragmentActivity {
    public T viewDelegate;

    protected abstract Class<T> getDelegateClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewDelegate = getDelegateClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("can't create the view delegate of " + getClass().getName(), e);
        }
        viewDelegate.setContext(this);
        viewDelegate.create(getLayoutInflater(), null, savedInstanceState);
        setContentView(viewDelegate.getRootView());
        viewDelegate.initWidget();
        bindEvenListener();
    }

    /**
     * Where a subclass sets the listeners of the delegate's views.
     */
    protected void bindEvenListener() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (viewDelegate.getOptionsMenuId() != 0) {
            getMenuInflater().inflate(viewDelegate.getOptionsMenuId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
