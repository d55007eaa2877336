/*
 * Runs label loading on a background executor and label binding on the UI thread, handing each
 * task this activity and the call's arguments. The base class's own versions are reached through
 * the static callSuper helpers and the private super wrappers. Views are bound through the
 * notifier: onCreate registers this activity with its own notifier, and every setContentView
 * overload fires that notifier. onViewChanged then looks up the list and title bar and calls
 * initView.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.socialtimelinesdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublishedGroupingActivity_ extends PublishedGroupingActivity implements HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier; registration in onCreate and notification in setContentView must both
     * use this object, or onViewChanged never runs.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    // Let the posted tasks reach the base implementations.
    static void callSuperLoadLabels(PublishedGroupingActivity_ activity, String distributionCode) {
        activity.superLoadLabels(distributionCode);
    }

    static void callSuperBindLabelList(PublishedGroupingActivity_ activity, List labelList, String distributionCode) {
        activity.superBindLabelList(labelList, distributionCode);
    }

    @Override
    public final void bindLabelList(List labelList, String distributionCode) {
        // Empty id and zero delay: the task is queued for the UI thread instead of running inline.
        UiThreadExecutor.runTask("", new GroupingActivityRunnable(this, labelList, distributionCode), 0L);
    }

    @Override
    public final void loadLabels(String distributionCode) {
        BackgroundExecutor.execute(new GroupingBackgroundTask(this, "", "", distributionCode));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This notifier must be current while registering so the listener lands in it; the
        // previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires notifyViewChanged, which binds the views.
        setContentView(R.layout.layout_published_activity);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.groupListView = (ExpandableListView) hasViews.internalFindViewById(R.id.published_list);
        this.titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.published_title_bar);
        // initView is called only once both fields are assigned.
        initView();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    private void superLoadLabels(String distributionCode) {
        super.loadLabels(distributionCode);
    }

    private void superBindLabelList(List labelList, String distributionCode) {
        super.bindLabelList(labelList, distributionCode);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; an id not in the layout gives null from
        // findViewById.
        return (T) findViewById(id);
    }
}
