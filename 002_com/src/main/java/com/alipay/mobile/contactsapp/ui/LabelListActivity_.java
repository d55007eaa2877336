/*
 * Subclass that binds LabelListActivity's title bar, empty view and list, and runs the stale-label
 * refresh off the calling thread. onCreate registers this object as the view-changed listener
 * around super.onCreate. setContentView then fires onViewChanged, which binds the three views
 * before calling initViews. refreshLabelsIfStale hands a task to BackgroundExecutor, while
 * runRefreshLabels reaches the parent's own check through superRefreshLabelsIfStale.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LabelListActivity_
    extends LabelListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static void runRefreshLabels(LabelListActivity_ activity) {
        activity.superRefreshLabelsIfStale();
    }

    @Override
    public final void refreshLabelsIfStale() {
        // loadData's first call lands here, so the interval check and the RPC request run as an
        // executor task.
        BackgroundExecutor.execute(new LabelListLoadTask(this, "", ""));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.label_list_activity);
    }

    public final void onViewChanged(HasViews hasViews) {
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.all_label_title_bar));
        emptyView = ((AUNetErrorView) hasViews.internalFindViewById(R.id.empty_view));
        // All three fields must be set before initViews, which uses emptyView and listView right
        // away.
        listView = ((APListView) hasViews.internalFindViewById(R.id.all_label_listview));
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    private void superRefreshLabelsIfStale() {
        super.refreshLabelsIfStale();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
