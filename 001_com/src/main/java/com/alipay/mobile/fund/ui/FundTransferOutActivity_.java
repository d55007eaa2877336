/*
 * Binds the fund transfer-out activity's views and wiring once its layout is in place. onCreate
 * installs this instance's notifier as the current one while the superclass onCreate runs,
 * restores the previous one, and then sets the fund_transfer_out_new layout. Every setContentView
 * variant fires the notifier, which calls back onViewChanged. That callback looks up five views,
 * registers this activity with the event bus, hands the support fragment manager to the
 * superclass, calls applyTransferOut and registers the superclass's receiver for a local
 * broadcast.
 */
package com.alipay.mobile.fund.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public FundTransferOutActivity_() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds this to whichever notifier is current, so the swap
        // makes it land on this instance's notifier; restoring afterwards leaves any outer
        // notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout only after super.onCreate means onViewChanged, and so
        // applyTransferOut, runs after the superclass has finished its own onCreate.
        setContentView(R.layout.fund_transfer_out_new);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        tabBox = ((LinearLayout) hasViews.internalFindViewById(R.id.viewpagerContainer));
        tabSwitch = ((APSwitchTab) hasViews.internalFindViewById(R.id.switchTab));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        fragmentBox = ((FrameLayout) hasViews.internalFindViewById(R.id.fragmentContainer));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        EventBusManager.getInstance().register(this);
        // fragmentManager is assigned before applyTransferOut is called, so it is already set when
        // that method runs.
        super.fragmentManager = this.getSupportFragmentManager();
        applyTransferOut();
        // The receiver is registered on LocalBroadcastManager, so it only gets broadcasts sent
        // through that manager in this process with exactly this action.
        IntentFilter filter = new IntentFilter("NEBULANOTIFY_APFundNeedReloadNotification");
        LocalBroadcastManager broadManager = LocalBroadcastManager.getInstance(this);
        broadManager.registerReceiver(super.transferOutReceiver, filter);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected view type must match the view in the layout, or a
        // ClassCastException appears at the assignment.
        return (T) findViewById(id);
    }
}
