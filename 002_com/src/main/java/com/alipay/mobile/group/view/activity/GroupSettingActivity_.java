/*
 * Binds GroupSettingActivity's views and changes the threads its callbacks run on, using
 * AndroidAnnotations' view-change notifier. onCreate installs this activity's notifier around
 * super.onCreate, then sets the settings layout. That fires onViewChanged, which looks up nine
 * views, attaches click listeners to three of them when present, and calls initData. Five
 * callbacks are posted to the UI thread through UiThreadExecutor. saveConfigItem is instead handed
 * to BackgroundExecutor. Each task reaches the parent implementation through the static callSuper
 * bridges and private superX methods.
 */
package com.alipay.mobile.group.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobilecommunity.common.service.rpc.resp.ExitCommunityResp;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupSettingActivity_
    extends GroupSettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Static bridges let the helper runnables and the background task call superclass methods,
     * which outside code cannot reach with super.
     */
    static void callSuperOnExitStarted(GroupSettingActivity_ activity) {
        activity.superOnExitStarted();
    }

    static void callSuperOnCommunityExited(GroupSettingActivity_ activity, ExitCommunityResp response) {
        activity.superOnCommunityExited(response);
    }

    static void callSuperRunTask(GroupSettingActivity_ activity, Runnable r) {
        activity.superRunTask(r);
    }

    static void callSuperOnExitFailed(GroupSettingActivity_ activity, String message) {
        activity.superOnExitFailed(message);
    }

    static void callSuperSaveConfigItem(GroupSettingActivity_ activity, String memo, String value, Runnable successRunnable) {
        activity.superSaveConfigItem(memo, value, successRunnable);
    }

    static void callSuperOnExitConfirmed(GroupSettingActivity_ activity, String message) {
        activity.superOnExitConfirmed(message);
    }

    @Override
    public final void onExitStarted() {
       // Each UI-thread override posts with an empty id and no delay, passing this activity plus
       // the original arguments.
       UiThreadExecutor.runTask("", new GroupSettingRefreshRunnable(this), 0);
    }

    @Override
    public final void onCommunityExited(final ExitCommunityResp response) {
       UiThreadExecutor.runTask("", new GroupSettingExitRunnable(this, response), 0);
    }

    @Override
    public final void runTask(final Runnable r) {
       // The caller's runnable is wrapped together with this activity, so it runs on the UI
       // thread.
       UiThreadExecutor.runTask("", new ActivityRunnable(this, r), 0);
    }

    @Override
    public final void onExitFailed(final String message) {
       UiThreadExecutor.runTask("", new GroupSettingStringRunnable(this, message), 0);
    }

    @Override
    public final void saveConfigItem(final String memo, final String value, final Runnable successRunnable) {
       // This runs off the UI thread, with empty id and serial strings. The task carries memo,
       // value and the success runnable.
       BackgroundExecutor.execute(new BackgroundTask(this, "", "", memo, value, successRunnable));
    }

    @Override
    public final void onExitConfirmed(final String message) {
       UiThreadExecutor.runTask("", new GroupSettingNoticeRunnable(this, message), 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registration must happen while this notifier is current. The previous notifier is
        // restored afterwards, so other activities are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call notifies the field notifier, which leads to onViewChanged and initData.
        setContentView(GroupLayoutIds.activity_group_setting);
    }

    public final void onViewChanged(HasViews hasViews) {
        shortcutText = ((APTextView) hasViews.internalFindViewById(IdRes.short_cut));
        footerText = ((APTextView) hasViews.internalFindViewById(IdRes.group_guide_link));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(IdRes.titlebar));
        titleText = ((APTextView) hasViews.internalFindViewById(IdRes.group_name));
        itemContainer = ((APLinearLayout) hasViews.internalFindViewById(IdRes.dynamic_setting_area));
        summaryText = ((APTextView) hasViews.internalFindViewById(IdRes.group_intro));
        headerLayout = ((APLinearLayout) hasViews.internalFindViewById(IdRes.group_intro_ll));
        nickNameItem = ((AUSingleTitleListItem) hasViews.internalFindViewById(IdRes.account_owner));
        logoView = ((APImageView) hasViews.internalFindViewById(IdRes.group_avatar));
        // Each listener is attached only if the layout contains that view, and each one is given
        // this activity.
        if (footerText!= null) {
            footerText.setOnClickListener(new StaticActionClickListener(this));
        }
        if (nickNameItem!= null) {
            nickNameItem.setOnClickListener(new AccountInfoClickListener(this));
        }
        if (logoView!= null) {
            logoView.setOnClickListener(new RefreshClickListener(this));
        }
        // initData runs only after every field above has been assigned, whether or not its view
        // was found.
        initData();
    }

    @Override
    public final void setContentView(int resId) {
        super.setContentView(resId);
        // Any later setContentView rebinds the fields, adds listeners again and reruns initData.
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    private void superOnExitStarted() {
        super.onExitStarted();
    }

    private void superOnCommunityExited(ExitCommunityResp response) {
        super.onCommunityExited(response);
    }

    private void superRunTask(Runnable r) {
        super.runTask(r);
    }

    private void superOnExitFailed(String message) {
        super.onExitFailed(message);
    }

    private void superSaveConfigItem(String memo, String value, Runnable successRunnable) {
        super.saveConfigItem(memo, value, successRunnable);
    }

    private void superOnExitConfirmed(String message) {
        super.onExitConfirmed(message);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched view type surfaces as ClassCastException where
        // the result is assigned.
        return (T) findViewById(id);
    }
}
