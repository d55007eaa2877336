/*
 * Extends the list screen to bind its views and move its work onto threads. onCreate installs a
 * local notifier, and the setContentView that follows it makes onViewChanged assign the grid,
 * title bar and hint, then call initFromIntent. refreshMembers and disableEditMode are posted to
 * the UI thread, while saveRelationConfig and loadRelationConfig run on the background executor.
 * The static callSuper helpers reach the base bodies through private super wrappers. Because the
 * base methods call refreshMembers and disableEditMode virtually, those calls made from a
 * background load land on the UI thread.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.mobile.commonui.widget.APGridView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectedMembersActivity_
    extends SelectedMembersActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its listener after onCreate, and fires on every setContentView
     * overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // 供后台任务和 UI 任务调用父类实现
    static void callSuperDisableEditMode(SelectedMembersActivity_ activity) {
        activity.superDisableEditMode();
    }

    /**
     * Goes through the private wrapper so the base body runs instead of re-posting through the
     * override.
     */
    static void callSuperRefreshMembers(SelectedMembersActivity_ activity, List members) {
        activity.superRefreshMembers(members);
    }

    static void callSuperSaveRelationConfig(SelectedMembersActivity_ activity, List addList, List removeList) {
        activity.superSaveRelationConfig(addList, removeList);
    }

    static void callSuperLoadRelationConfig(SelectedMembersActivity_ activity) {
        activity.superLoadRelationConfig();
    }

    @Override
    public final void refreshMembers(List addList) {
        // Posted with an empty id and no delay, so callers on any thread return before the grid
        // updates.
        Runnable r = new SelectedMembersUpdateRunnable(this, addList);
        UiThreadExecutor.runTask("", r, 0);
    }

    @Override
    public final void saveRelationConfig(List addList, List removeList) {
        BackgroundExecutor.execute(new SelectedMembersListBackgroundTask(this, "", "", addList, removeList));
    }

    @Override
    public final void loadRelationConfig() {
        // The RPC leaves the UI thread, so initFromIntent returns while the progress dialog is
        // still showing.
        BackgroundExecutor.execute(new SelectedMembersBackgroundTask(this, "", ""));
    }

    @Override
    public final void disableEditMode() {
        Runnable r = new SelectedMembersRefreshRunnable(this);
        UiThreadExecutor.runTask("", r, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap must surround super.onCreate so this listener is registered on the local
        // notifier, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so views are bound and initFromIntent runs
        // inside this call.
        setContentView(ProfileAppLayout.selectedmembers_layout);
    }

    public final void onViewChanged(HasViews hasViews) {
        gridView = ((APGridView) hasViews.internalFindViewById(ProfileAppId.gv_members));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(ProfileAppId.title_bar));
        hintView = ((APTextView) hasViews.internalFindViewById(ProfileAppId.tv_hint));
        // Runs only after all three views are assigned, since initFromIntent dereferences each of
        // them.
        SelectedMembersActivity_.this.initFromIntent();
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

    private void superDisableEditMode() {
        // super here reaches the base body, not the override above, which avoids an endless
        // posting loop.
        super.disableEditMode();
    }

    private void superRefreshMembers(List members) {
        super.refreshMembers(members);
    }

    private void superSaveRelationConfig(List addList, List removeList) {
        super.saveRelationConfig(addList, removeList);
    }

    private void superLoadRelationConfig() {
        super.loadRelationConfig();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets the caller pick the view type; a wrong type fails at the
        // assignment.
        return (T) findViewById(id);
    }
}
