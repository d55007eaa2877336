/*
 * Extends LifeSettingActivity so that its switch updates, third-account result and account-set
 * rendering are re-posted to the UI thread, while requestApplyThirdAccount and loadFollowCache run
 * on a BackgroundExecutor worker. onCreate makes this instance's notifier current during
 * super.onCreate, registers on it and restores the previous one. The setContentView call that
 * follows fires the notifier, and onViewChanged binds the layout's views into inherited fields,
 * hooks up four click listeners and calls initialize. Every wrapped method returns before the
 * superclass code runs, with its arguments captured as final. Because the UI-bound methods post
 * themselves, background work can call them straight from its worker thread.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.tablelist.AULineBreakListItem;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LifeSettingActivity_ extends LifeSettingActivity
implements HasViews, OnViewChangedListener
{

    /**
     * Listeners registered on it in onCreate are called each time any setContentView variant below
     * finishes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void updateTopSwitch(final FollowAccountShowModel followAccount) {
        // Zero delay still queues the task, so the superclass reads the model on the UI thread
        // after this method has returned, and it sees any changes made to the model in between.
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeSettingActivity_.super.updateTopSwitch(followAccount);
            }

        }
        , 0L);
    }

    @Override
    public final void onApplyThirdAccountResult(final ApplyThirdAccountRes applyThirdAccountRes) {
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeSettingActivity_.super.onApplyThirdAccountResult(applyThirdAccountRes);
            }

        }
        , 0L);
    }

    @Override
    public final void updateTopSwitchState(final boolean checkState, final boolean state) {
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeSettingActivity_.super.updateTopSwitchState(checkState, state);
            }

        }
        , 0L);
    }

    @Override
    public final void updateMessageSwitchState(final boolean follow, final boolean silence) {
        // Both booleans are captured now; repeated calls queue separate tasks, and these run on
        // the UI thread in the order the calls were made.
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeSettingActivity_.super.updateMessageSwitchState(follow, silence);
            }
        }
        , 0L);
    }

    @Override
    public final void requestApplyThirdAccount() {
        // Returns at once while the request runs on a worker thread, so the superclass code must
        // not touch views directly; the UI-posted methods of this class are the way back to the
        // screen.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {


            public final void execute() {
                try {
                    LifeSettingActivity_.super.requestApplyThirdAccount();
                } catch (Throwable exception) {
                    // Any Throwable, errors included, goes to the worker thread's
                    // uncaught-exception handler instead of propagating out of execute; what
                    // happens next depends on the handler that is installed.
                    Thread thread = Thread.currentThread();
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
                }
            }

        }
        );
    }

    @Override
    public final void updateGisSwitchState(final boolean state, final boolean complete) {
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeSettingActivity_.super.updateGisSwitchState(state, complete);
            }

        }
        , 0L);
    }

    @Override
    public final void renderAccountSet() {
        // Takes no arguments, so the superclass reads the activity's state when the queued task
        // runs, not when it was requested.
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeSettingActivity_.super.renderAccountSet();
            }

        }
        , 0L);
    }

    @Override
    public final void updateLocationSwitchState(final boolean svip, final boolean complete) {
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeSettingActivity_.super.updateLocationSwitchState(svip, complete);
            }

        }
        , 0L);
    }

    /**
     * Same background dispatch and failure handling as requestApplyThirdAccount. The call returns before
     * loading finishes.
     */
    @Override
    public final void loadFollowCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {


            public final void execute() {
                try {
                    LifeSettingActivity_.super.loadFollowCache();
                } catch (Throwable exception) {
                    Thread thread = Thread.currentThread();
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
                }
            }

        }
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes onViewChangedNotifier_ current so the registration below goes to it; the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after registration, so this call reaches onViewChanged through the
        // overridden setContentView.
        setContentView(com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds.activity_life_setting);
    }

    /**
     * Any id absent from the layout binds as null. That is why each click listener is attached
     * only when its view was found. initialize runs last, after all fields and listeners are in
     * place.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each field takes the view whose id is on its line, whatever the field's name says:
        // manageButton holds life_set_unfollow, and qrTable holds history_msg.
        manageButton = ((AUButton) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.life_set_unfollow));
        permissionText = ((TextView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.setting_location_permission_button));
        avatarView = ((APImageView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.pub_avatar));
        // No explicit cast here or for contentView; the type comes from the field's declared type
        // through internalFindViewById's type parameter.
        descDivider = hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.pub_gap);
        nameView = ((APTextView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.pub_name));
        locationLayout = ((RelativeLayout) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.setting_location_switch_container));
        qrTable = ((APTableView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.history_msg));
        qrItem = ((AUSingleTitleListItem) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.qr_code));
        bottomTable = ((APTableView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.pub_complaint));
        gisSwitch = ((Switch) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.setting_location_switch));
        followCountView = ((TextView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.pub_follow_count));
        locationSwitchItem = ((AUSwitchListItem) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.vip_switch));
        contentView = hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.setting_content);
        actionLayout = ((APLinearLayout) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.third_account_layout));
        scopeDivider = ((APView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.account_body_top_short_divider));
        orgDivider = ((APView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.account_body_top_long_divider));
        descView = ((TextView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.pub_desc));
        scopeItem = ((AULineBreakListItem) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.business_scope));
        gisDescView = ((TextView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.setting_location_permission_notice));
        messageSwitchItem = ((AUSwitchListItem) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.msg_switch));
        thirdAccountTable = ((APTableView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.add_third_account));
        thirdAccountContainer = ((LinearLayout) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.pub_third_account_container));
        thirdAccountItem = ((APTableView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.third_account));
        topSwitchItem = ((AUSwitchListItem) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.life_top_switch));
        orgInfoItem = ((AULineBreakListItem) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.account_body));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.titlebar));
        // bottomTable, the pub_complaint view, goes to ComplainClickListener, and qrItem, the
        // qr_code view, goes to ActionClickListener2.
        if (bottomTable!= null) {
            bottomTable.setOnClickListener(new ComplainClickListener(this));
        }
        if (qrItem!= null) {
            qrItem.setOnClickListener(new ActionClickListener2(this));
        }
        if (thirdAccountTable!= null) {
            // thirdAccountTable holds the add_third_account view and is wired to
            // UnfollowClickListener; qrTable below goes to SettingHistoryClickListener.
            thirdAccountTable.setOnClickListener(new UnfollowClickListener(this));
        }
        if (qrTable!= null) {
            qrTable.setOnClickListener(new SettingHistoryClickListener(this));
        }
        initialize();
    }

    /**
     * Every variant notifies. Replacing the content rebinds all fields, reattaches listeners and
     * runs initialize again.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        // Same notification as the int variant; the View passed in becomes the tree that
        // findViewById searches during rebinding.
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's requested type; a mismatch shows up as ClassCastException
        // at the assignment in onViewChanged, not here.
        return (T) findViewById(id);
    }
}
