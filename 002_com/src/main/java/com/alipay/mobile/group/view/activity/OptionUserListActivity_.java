/*
 * Binds the views of the user list activity and moves its loading work onto other threads.
 * onCreate installs this instance's view-change notifier around super.onCreate, then sets the
 * layout; each setContentView call fires onViewChanged, which looks up the name view, title bar
 * and list and then calls setUp. loadUserList is handed to a background executor, while
 * handleListResponse, refreshFooter and dismissLoading are queued on the UI thread as tasks. The
 * static callSuper methods give those tasks a way to reach the parent implementations that these
 * overrides hide.
 */
package com.alipay.mobile.group.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OptionUserListActivity_
    extends OptionUserListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; onCreate makes it the current notifier only while super.onCreate
     * runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Entry points used by the task classes to run the parent implementations on their thread
    static void callSuperDismissLoading(OptionUserListActivity_ activity) {
        activity.superDismissLoading();
    }

    static void callSuperHandleListResponse(OptionUserListActivity_ activity, Object responseObject) {
        activity.superHandleListResponse(responseObject);
    }

    static void callSuperRefreshFooter(OptionUserListActivity_ activity, boolean isSuc) {
        activity.superRefreshFooter(isSuc);
    }

    static void callSuperLoadUserList(OptionUserListActivity_ activity) {
        activity.superLoadUserList();
    }

    @Override
    public final void handleListResponse(final Object responseObject) {
        // Queues a ResultNotifyTask on the UI thread with zero delay instead of handling the
        // response on the calling thread.
        UiThreadExecutor.runTask("", new ResultNotifyTask(this, responseObject), 0L);
    }

    @Override
    public final void refreshFooter(final boolean isSuc) {
        UiThreadExecutor.runTask("", new ShowStateTask(this, isSuc), 0L);
    }

    @Override
    public final void loadUserList() {
        // Hands the load to BackgroundExecutor as a LoadTask instead of running it on the calling
        // thread.
        BackgroundExecutor.Task _task_ = new LoadTask(this, "", "");
        BackgroundExecutor.execute(_task_);
    }

    @Override
    public final void dismissLoading() {
        UiThreadExecutor.runTask("", new ReloadTask(this), 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier and registers this activity as its listener for the
        // span of super.onCreate, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged, then onViewChanged and setUp, so setUp
        // runs after super.onCreate has returned.
        setContentView(GroupLayoutIds.option_user_list);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // These three views must be assigned before setUp, which uses titleBar and userListView at
        // once.
        userNameView = ((APTextView) hasViews.internalFindViewById(IdRes.tvUserName));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(IdRes.option_user_title));
        userListView = ((APListView) hasViews.internalFindViewById(IdRes.option_user_list));
        setUp();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies listeners so views are bound no matter which one is
        // used.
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

    /**
     * Private bridges that let the static callSuper methods run the parent versions overridden
     * above.
     */
    private void superDismissLoading() {
        super.dismissLoading();
    }

    private void superHandleListResponse(Object responseObject) {
        super.handleListResponse(responseObject);
    }

    private void superRefreshFooter(boolean isSuc) {
        super.refreshFooter(isSuc);
    }

    private void superLoadUserList() {
        super.loadUserList();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's requested view type.
        return (T) findViewById(id);
    }
}
