/*
 * Binds FundTradeRecordActivity's views and then starts its page. onCreate swaps in this
 * instance's notifier and registers as its listener around super.onCreate, restores the previous
 * notifier, then sets the layout. Each setContentView variant fires the notifier, and
 * onViewChanged looks up the title bar, pull-refresh view, state layouts and list before calling
 * initPage, which depends on those fields.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTradeRecordActivity_ extends FundTradeRecordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FundTradeRecordActivity_()
    {
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        // The registration on the next line goes to this instance's notifier, which stays
        // installed only until super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so view lookup and initPage follow the base
        // activity's own creation work.
        setContentView(com.alipay.android.phone.wealth.fund.R.layout.fund_trade_record);
    }

    public final void onViewChanged(HasViews hasViews)
    {
        titleBar = (APTitleBar)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.actionBar);
        pullRefreshView = (APPullRefreshView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.pullRefreshView);
        toLoadLayout = hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.toLoadLayout);
        loadingLayout = hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.loadingLayout);
        tradeListView = (ListView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.tradeListView);
        // initPage must stay after the lookups, since it dereferences titleBar and tradeListView.
        initPage();
    }

    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked here, so a mismatch between the id and the field type fails with
        // ClassCastException at the assignment.
        return (T) findViewById(id);
    }
}
