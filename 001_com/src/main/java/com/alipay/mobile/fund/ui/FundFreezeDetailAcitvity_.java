/*
 * Subclass that binds the annotated views of FundFreezeDetailAcitvity and moves result handling
 * onto the UI thread. onCreate installs this class's notifier around super.onCreate and then
 * applies the fund_freeze_record layout. That triggers onViewChanged, which binds the list,
 * pull-refresh view and title bar and then calls init. handleQueryResult is overridden to post a
 * FreezeDetailResultTask, so the parent's adapter updates always run on the UI thread, whatever
 * thread calls this.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundFreezeDetailQueryResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundFreezeDetailAcitvity_ extends FundFreezeDetailAcitvity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void handleQueryResult(FundFreezeDetailQueryResult query) {
        // Posted with an empty id and zero delay; the task calls the parent's handleQueryResult
        // with the same result object.
        UiThreadExecutor.runTask("", new FundFreezeDetailAcitvity_.FreezeDetailResultTask(query), 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The parent onCreate reads the intent extras here, before setContentView, so init later
        // sees freezeName and freezeType.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Applying the layout notifies onViewChanged, which binds views and runs init.
        setContentView(R.layout.fund_freeze_record);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        freezeListView = ((ListView) hasViews.internalFindViewById(R.id.freeze_list_view));
        pullRefreshView = ((APPullRefreshView) hasViews.internalFindViewById(R.id.pull_refresh_view));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.action_bar));
        // init runs only after all three views are bound; each later setContentView call repeats
        // this and calls init again.
        init();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies after the layout is set so lookups find the new
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private class FreezeDetailResultTask implements Runnable {

        private FundFreezeDetailQueryResult query;

        public void run() {
            // Calls the parent method directly; calling the overridden method here would post the
            // task again instead of handling the result.
            FundFreezeDetailAcitvity_.super.handleQueryResult(query);
        }

        private FreezeDetailResultTask(FundFreezeDetailQueryResult query) {
            this.query = query;
        }

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
