/*
 * Subclass of BlackListActivity that binds the views and moves work onto threads. showBlackList is
 * posted to the UI thread, while both load methods are queued on BackgroundExecutor as task
 * objects that are given this activity. The static callSuper helpers expose the parent
 * implementations, bypassing these thread-switching overrides. onCreate routes the view-changed
 * notification to this instance, so setting the content view finds listView and errorView and then
 * runs setupViews.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.commonui.widget.APListView;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BlackListActivity_ extends BlackListActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Static entry points that reach the base implementations through the private super* methods.
     */
    static void callSuperLoadLocalBlackList(BlackListActivity_ activity) {
        activity.superLoadLocalBlackList();
    }

    static void callSuperShowBlackList(BlackListActivity_ activity, List data) {
        activity.superShowBlackList(data);
    }

    static void callSuperLoadBlackList(BlackListActivity_ activity) {
        activity.superLoadBlackList();
    }

    @Override
    public final void showBlackList(final List data) {
        // Runs with an empty id and a 0 ms delay, so the update is queued on the UI thread as soon
        // as possible.
        UiThreadExecutor.runTask("", new BlackListUpdater(this, data), 0L);
    }

    @Override
    public final void loadBlackList() {
        BackgroundExecutor.execute(new RefreshBlackListTask(this, "", ""));
    }

    @Override
    public final void loadLocalBlackList() {
        BackgroundExecutor.execute(new LoadBlackListTask(this, "", ""));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped around super.onCreate so that this listener registers with this
        // instance's notifier, and the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView below fires notifyViewChanged, which leads to
        // onViewChanged and then setupViews.
        setContentView(ProfileAppLayout.layout_blacklist);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies after the layout is set, so each call binds the
        // views and runs setupViews again.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Both views are assigned before setupViews, which needs them to be non-null.
        listView = ((APListView) hasViews.internalFindViewById(ProfileAppId.blacklist));
        errorView = ((AUNetErrorView) hasViews.internalFindViewById(ProfileAppId.black_error_page));
        setupViews();
    }

    private void superLoadLocalBlackList() {
        super.loadLocalBlackList();
    }

    private void superShowBlackList(List data) {
        super.showBlackList(data);
    }

    private void superLoadBlackList() {
        super.loadBlackList();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
