/*
 * Binds the trade-record screen's views and then runs its setup. onCreate registers this activity
 * on a private notifier while the parent creates, then sets the layout. Each setContentView
 * override fires that notifier, which calls onViewChanged to look up every view field and then
 * call initViews.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTradeRecordActivity_ extends FundTradeRecordActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public FundTradeRecordActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The private notifier is swapped in only around super.onCreate, so that the registration
        // lands on it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so initViews runs here, after the parent's
        // onCreate has finished.
        setContentView(R.layout.fund_trade_record);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        tvNoTrade = (TextView) hasViews.internalFindViewById(R.id.tvNoTrade);
        // The title bar field is bound to the actionBar id.
        titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.actionBar);
        tvReload = (TextView) hasViews.internalFindViewById(R.id.tvReload);
        toLoadLayout = hasViews.internalFindViewById(R.id.toLoadLayout);
        pullRefreshView = (APPullRefreshView) hasViews.internalFindViewById(R.id.pullRefreshView);
        loadingLayout = hasViews.internalFindViewById(R.id.loadingLayout);
        tradeListView = (ListView) hasViews.internalFindViewById(R.id.tradeListView);
        initViews();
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
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
