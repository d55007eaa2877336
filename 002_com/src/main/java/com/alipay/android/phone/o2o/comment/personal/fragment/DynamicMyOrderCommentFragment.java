/*
 * Shows one list of orders waiting for comment and leaves view building, refresh and lifecycle
 * work to a DynamicMyOrderDelegate. A local receiver for the order refresh action is registered
 * once, from either onCreate or onCreateView, and is removed in onDestroy. setType and
 * setScrollableLayout must be called before onCreateView, because both values are passed to the
 * new delegate there.
 */
package com.alipay.android.phone.o2o.comment.personal.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.personal.delegate.DynamicMyOrderDelegate;
import com.alipay.android.phone.o2o.common.view.scrollable.ScrollableHelper;
import com.alipay.android.phone.o2o.common.view.scrollable.ScrollableLayout;
import com.alipay.mobile.android.mvp.scene.app.presenter.O2oBaseFragment;

public class DynamicMyOrderCommentFragment extends O2oBaseFragment implements ScrollableHelper.ScrollableContainer {

    private LocalBroadcastManager        broadcastManager;
    private BroadcastReceiver            receiver;
    /**
     * Package-visible so that the broadcast receiver can reach it. It stays null until
     * onCreateView runs.
     */
    DynamicMyOrderDelegate               delegate;
    ScrollableLayout                     mScrollLayout;

    private String type;

    /**
     * Both onCreate and onCreateView call this method. The null check means only the first call
     * creates and registers a receiver, so no receiver is registered twice.
     */
    private void registerReceiver() {
        if (receiver != null) {
            return;
        }
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.android.phone.lorrezo.myorder.refresh");
        receiver = new DynamicMyOrderCommentFragment$1(this);
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    @Override
    public View getScrollableView() {
        // Works only after onCreateView has created the delegate.
        return delegate.getRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        delegate = new DynamicMyOrderDelegate();
        delegate.setMyCommentFragment(this, mScrollLayout);
        // The type is read only here, so a later setType call does not change an existing
        // delegate.
        delegate.setType(type);
        registerReceiver();
        delegate.setContext(getActivity());
        delegate.create(inflater, container, savedInstanceState);

        delegate.initWidget();
        return delegate.getRootView();

    }

    @Override
    public void onDestroy() {
        if(delegate!=null){
            delegate.onDestroy();
        }
        // broadcastManager is assigned only inside registerReceiver.
        broadcastManager.unregisterReceiver(receiver);
        // Clearing the receiver lets registerReceiver register a fresh one if the fragment is
        // created again.
        receiver = null;
        super.onDestroy();
    }

    /**
     * A public refresh hook for the parent. It does nothing until the view and its delegate exist.
     */
    public void onRefresh() {
        if(delegate!=null){
            delegate.onRefresh();
        }
    }

    @Override
    public void onStart() {
        // In onStart and onStop the delegate is notified before the superclass call.
        if(delegate!=null){
            delegate.onStart();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if(delegate!=null){
            delegate.onStop();
        }
        super.onStop();
    }

    public void setScrollableLayout(ScrollableLayout mScrollLayout) {
        this.mScrollLayout = mScrollLayout;
    }

    public void setType(String type) {
        this.type = type;
    }

}
