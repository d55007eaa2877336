/*
 * Subclass of the suitable-stores screen that wires views and threads around it. onCreate makes
 * its own view-change notifier current, registers itself, runs the parent onCreate, restores the
 * previous notifier and then sets the layout. Each setContentView variant then fires the notifier,
 * so onViewChanged binds the title bar, empty view and list view and calls init. refreshData is
 * posted to the UI thread, and requestData is run on a background executor.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

public final class SuitableStoresActivity_ extends SuitableStoresActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while onViewChangedNotifier_ is current, so the registration lands on this
        // activity's own notifier and not the previous one.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(com.alipay.mobile.alipassapp.R.layout.suitable_stores);
    }

    private void init_(android.os.Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing after the parent call means onViewChanged always looks up views in the newly set
        // content.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        titleBar = ((com.alipay.mobile.commonui.widget.APTitleBar) hasViews.internalFindViewById(com.alipay.mobile.alipassapp.R.id.titleBar));
        emptyView = ((com.alipay.mobile.commonui.widget.APTextView) hasViews.internalFindViewById(com.alipay.mobile.alipassapp.R.id.empty_view));
        listView = ((com.alipay.mobile.commonui.widget.APListView) hasViews.internalFindViewById(com.alipay.mobile.alipassapp.R.id.listView));
        // init runs only after all three fields are looked up. An id absent from the layout leaves
        // its field null.
        init();
    }

    @Override
    public final void refreshData(final java.lang.Object extra) {
        // The task is posted with an empty id and zero delay, and it checks whether the activity
        // is finishing before refreshing.
        UiThreadExecutor.runTask("", new SuitableStoresRefreshTask(this, extra), 0L);
    }

    @Override
    public final void requestData(final int page) {
        // Each call queues a new task carrying the requested page number.
        BackgroundExecutor.execute(new SuitableStoresRequestTask(this, "", "", page));
    }

    // Runs the inherited implementation; called by the posted refresh task
    void superRefreshData(java.lang.Object extra) {
        super.refreshData(extra);
    }

    // Runs the inherited implementation; called by the background request task
    void superRequestData(int page) {
        super.requestData(page);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The caller's expected type is not checked here, so a wrong id throws ClassCastException
        // where the result is assigned.
        return (T) findViewById(id);
    }
}
