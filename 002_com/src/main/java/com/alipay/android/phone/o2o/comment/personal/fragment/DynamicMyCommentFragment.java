/*
 * Shows the user's comment list as a fragment that leaves view building and lifecycle work to a
 * DynamicMyCommentDelegate. onCreateView creates the delegate, registers a local receiver for two
 * refresh actions, and then has the delegate inflate and set up its widgets. onDestroy unregisters
 * that receiver. The delegate's recycler view serves as the scrollable view for an enclosing
 * ScrollableLayout. That layout must be set before onCreateView, because it is handed to the
 * delegate there.
 */
package com.alipay.android.phone.o2o.comment.personal.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.personal.delegate.DynamicMyCommentDelegate;
import com.alipay.android.phone.o2o.comment.personal.util.O2OBatchAdWidgetHelper;
import com.alipay.android.phone.o2o.common.view.scrollable.ScrollableHelper;
import com.alipay.android.phone.o2o.common.view.scrollable.ScrollableLayout;
import com.alipay.mobile.android.mvp.scene.app.presenter.O2oBaseFragment;

public class DynamicMyCommentFragment extends O2oBaseFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Package-visible so that the broadcast receiver in this package can call it. It is null until
     * onCreateView runs, which is why the lifecycle hooks check it before forwarding.
     */
    DynamicMyCommentDelegate delegate;

    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver receiver;
    private O2OBatchAdWidgetHelper adWidgetHelper;
    private ScrollableLayout scrollableLayout;

    @Override
    public View getScrollableView() {
        // Works only after onCreateView has created the delegate.
        return delegate.getRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 1 reaches the delegate. Every other pair
        // is ignored after the superclass call.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 1:
                        delegate.onActivityResult(data);
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setUserVisibleHint(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adWidgetHelper = new O2OBatchAdWidgetHelper();

        delegate = new DynamicMyCommentDelegate();
        // The scrollable layout is read at this point. A setScrollableLayout call made after the
        // view is created never reaches the delegate.
        delegate.setMyCommentFragment(this, scrollableLayout);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.android.phone.lorrezo.message.refresh");
        intentFilter.addAction("com.alipay.android.phone.lorrezo.appreciate_or_largess.change");
        // The receiver holds this fragment, so broadcasts reach the delegate created just above.
        receiver = new DynamicMyCommentFragment$1(this);
        broadcastManager.registerReceiver(receiver, intentFilter);
        delegate.setContext(getActivity());
        delegate.create(inflater, container, savedInstanceState);
        delegate.initWidget();

        // The delegate owns the root view, and this fragment inflates nothing itself.
        return delegate.getRootView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onDestroy();
        }
        // broadcastManager and receiver are assigned only in onCreateView.
        broadcastManager.unregisterReceiver(receiver);
        receiver = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setScrollableLayout(ScrollableLayout scrollableLayout) {
        this.scrollableLayout = scrollableLayout;
    }

    /**
     * A new helper is created on each onCreateView. It is null before the first view is built.
     */
    public O2OBatchAdWidgetHelper getAdWidgetHelper() {
        return adWidgetHelper;
    }

}
