package com.alipay.mobile.android.mvp.scene.app.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.android.mvp.scene.app.AppDelegate;

/**
 * The fragment side of a view delegate, as ActivityPresenter is the activity side: the fragment
 * makes its delegate, which inflates the fragment's views and sets up its widgets.
 */
public abstract class FragmentPresenter<T extends AppDelegate> extends Fragment {
    protected T viewDelegate;

    protected abstract Class<T> getDelegateClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewDelegate = getDelegateClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("can't create the view delegate of " + getClass().getName(), e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDelegate.setContext(getActivity());
        viewDelegate.create(inflater, container, savedInstanceState);
        return viewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDelegate.initWidget();
        bindEvenListener();
    }

    protected void bindEvenListener() {
    }
}
