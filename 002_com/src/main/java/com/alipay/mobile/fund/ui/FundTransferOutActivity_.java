/*
 * View-binding subclass that is the class actually laid out for the transfer-out flow. onCreate
 * runs the parent's onCreate, which creates the adapter, with this activity's notifier installed,
 * then sets the layout. Every setContentView notifies onViewChanged. onViewChanged binds the five
 * views. Only while the inherited initialized flag is false, it also registers with the event bus,
 * stores the fragment manager, starts the transfer-out request and listens for the reload
 * broadcast.
 */
package com.alipay.mobile.fund.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.commonui.widget.APSwitchTab;
import com.alipay.mobile.commonui.widget.APTitleBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutActivity_
        extends FundTransferOutActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FundTransferOutActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);

        // Registration goes to the notifier just made current, which is this activity's own; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

        setContentView(R.layout.fund_transfer_out_new);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void onViewChanged(HasViews hasViews) {
        this.fragmentContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.fragmentContainer));
        this.viewpagerContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.viewpagerContainer));
        this.pager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        this.switchTab = ((APSwitchTab) hasViews.internalFindViewById(R.id.switchTab));
        this.titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));

        // The fragment manager is stored before applyTransferOut, since openPage needs it for
        // every fragment switch.
        if (!super.initialized) {
            EventBusManager.getInstance().register(this);

            super.fragmentManager = getSupportFragmentManager();

            applyTransferOut();

            // The receiver is the parent's reloadReceiver, which the parent's onDestroy removes.
            IntentFilter filter = new IntentFilter("NEBULANOTIFY_APFundNeedReloadNotification");
            LocalBroadcastManager.getInstance(this).registerReceiver(super.reloadReceiver, filter);
        }


    }

    /**
     * Unchecked cast to the type the caller expects; a view of another type fails at the caller's
     * assignment.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
