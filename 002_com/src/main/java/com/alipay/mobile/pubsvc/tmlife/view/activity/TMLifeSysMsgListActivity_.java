/*
 * Binds this screen's views and moves presenter callbacks onto the UI thread. onCreate runs
 * super.onCreate with its own view-change notifier installed, then sets the layout. setContentView
 * fires onViewChanged, which finds the title bar and list and calls initView. onListLoaded and
 * onLoadingChanged are posted to the UI thread as runnables, and the static access methods let
 * those runnables reach the superclass versions.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TMLifeSysMsgListActivity_ extends TMLifeSysMsgListActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier;

    // Lets the UI-thread runnables reach the superclass implementations.
    static void accessOnListLoaded(TMLifeSysMsgListActivity_ activity, List messages) {
        activity.superOnListLoaded(messages);
    }

    static void accessOnLoadingChanged(TMLifeSysMsgListActivity_ activity, boolean flag) {
        activity.superOnLoadingChanged(flag);
    }

    @Override
    public final void onListLoaded(final List messages) {
        // Returns at once. The list and footer are updated later on the UI thread, so views are
        // only touched there.
        UiThreadExecutor.runTask("", new MsgListLoadRunnable(this, messages), 0L);
    }

    @Override
    public final void onLoadingChanged(final boolean flag) {
        UiThreadExecutor.runTask("", new MsgListFlagRunnable(this, flag), 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		// The activity's notifier is installed only while super.onCreate runs, so this listener
		// registers on it. The previous notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout triggers notifyViewChanged, and so onViewChanged and initView.
		setContentView(LayoutIds.activity_cc_msg_list);
    }

    @Override
    public final void onViewChanged(final HasViews hasViews) {
        // Both fields must be assigned before initView, which uses them.
        titleBar = (APTitleBar) hasViews.internalFindViewById(ViewIds.cc_message_title);
        listView = (APListView) hasViews.internalFindViewById(ViewIds.cc_message_list);
        this.initView();
    }

    public TMLifeSysMsgListActivity_() {
        this.viewChangedNotifier = new OnViewChangedNotifier();
    }

    /**
     * Each setContentView overload notifies after the content is set, so the view fields are bound
     * again whichever layout form is used.
     */
    @Override
    public final void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(final View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    private void superOnListLoaded(List messages) {
        super.onListLoaded(messages);
    }

    private void superOnLoadingChanged(boolean flag) {
        super.onLoadingChanged(flag);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
