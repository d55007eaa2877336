/*
 * Binds the merchant dynamics screen's list and root views, and posts its two data callbacks to
 * the UI thread. onCreate sends view-change notices to this instance's notifier around
 * super.onCreate, then sets the layout. setContentView fires onViewChanged, which looks up
 * listView and activityLifeView and calls initViews.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TMLifeMerchantDynamicsActivity_ extends TMLifeMerchantDynamicsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onListUpdated(final List appList, final boolean isFromCache) {
        // The call is posted with no delay so the presenter can report from a worker thread; the
        // superclass method, which changes views, then runs on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TMLifeMerchantDynamicsActivity_.super.onListUpdated(appList, isFromCache);
            }

        }
        , 0);
    }

    @Override
    public final void onDataLoaded(final boolean success, final List dynamicsList, final boolean isRefresh, final boolean hasMore, final boolean isFromCache) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TMLifeMerchantDynamicsActivity_.super.onDataLoaded(success, dynamicsList, isRefresh, hasMore, isFromCache);
            }

        }
        , 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base onCreate has created the presenter before the layout set below triggers
        // initViews through onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds.activity_tm_life_merchant_dynamics);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Both fields are set before initViews runs. initViews configures listView, and
        // onDataLoaded later sets the background of activityLifeView.
        listView = ((BosomPullRefreshListView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.list_view));
        activityLifeView = (hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.activity_life));
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call runs onViewChanged, and so initViews, again.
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
