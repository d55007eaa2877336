/*
 * Binds the parent's views and redirects its list-update calls through UiThreadExecutor. onCreate
 * installs onViewChangedNotifier_ as the current notifier while super.onCreate runs, then calls
 * setContentView. Each setContentView overload then triggers onViewChanged, which looks up
 * listView and titleBar and calls initialize. Each show* override, and hideList, does not call the
 * parent method directly; it builds a task from its arguments and hands it to
 * UiThreadExecutor.runTask with zero delay.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitRateQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TenThousandProfitQueryResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundIncomeListActivity_
    extends FundIncomeListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; onViewChanged is registered on it during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void showProfitList(final ProfitQueryResult result, final List profitList) {
        Runnable runnable = new ProfitUpdateTask(this, result, profitList);
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    public final void showProfitRateList(final ProfitRateQueryResult result, final List profitRateList) {
        Runnable runnable = new ProfitRateUpdateTask(this, result, profitRateList);
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    public final void showTenThousandList(final TenThousandProfitQueryResult result, final List tenThousandProfitList) {
        Runnable runnable = new TenThousandProfitUpdateTask(this, result, tenThousandProfitList);
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    public final void hideList() {
        UiThreadExecutor.runTask("", new IncomeListRefreshTask(this), 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap makes the static registerOnViewChangedListener attach this activity to
        // onViewChangedNotifier_. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires onViewChanged. initialize therefore runs
        // only once the layout exists, after the base class's onCreate.
        setContentView(R.layout.fund_income_list);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so each call looks up the views again and reruns
        // initialize.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void onViewChanged(HasViews hasViews) {
        // The list uses id content_layout, and the title bar uses title_bar.
        listView = ((ListView) hasViews.internalFindViewById(R.id.content_layout));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.title_bar));
        initialize();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type must match the view found under that id.
        return (T) findViewById(id);
    }
}
