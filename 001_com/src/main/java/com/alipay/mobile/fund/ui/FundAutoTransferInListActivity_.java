/*
 * Binds the rule list's views and moves showRules and onSuccess onto the UI thread. onCreate puts
 * viewNotifier in place during super.onCreate, restores the earlier notifier, then calls
 * setContentView. That fires onViewChanged, which assigns listView and titleBar and calls
 * initViews. The overrides post runnables through UiThreadExecutor, and the super-prefixed methods
 * expose the parent bodies the overrides replace.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferInListActivity_ extends FundAutoTransferInListActivity
        implements HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void showRules(final FundAutoTransferInApplyResult result) {
        // Posted with an empty id and zero delay, so callers on any thread return at once.
        UiThreadExecutor.runTask("", new AutoTransferInApplyResultRunnable(this, result), 0);
    }

    @Override
    public final void onSuccess(final String operate) {
        UiThreadExecutor.runTask("", new AutoTransferInListRunnable(this, operate), 0);
    }

    final void superShowRules(FundAutoTransferInApplyResult result) {
        super.showRules(result);
    }

    final void superOnSuccess(String operate) {
        super.onSuccess(operate);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so initViews runs only once the base activity is created.
        setContentView(R.layout.fund_auto_transfer_out_list);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The list and title bar are looked up by the ids settingListView and titleBar before
        // initViews uses them.
        this.listView = ((ListView) hasViews.internalFindViewById(R.id.settingListView));
        this.titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so any content change rebinds both fields and
        // runs initViews again.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
