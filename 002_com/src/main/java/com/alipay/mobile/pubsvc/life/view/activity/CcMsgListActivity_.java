/*
 * Subclass that sends loadMessages and clearMessages to BackgroundExecutor and sends
 * onMessagesLoaded and onClearResult to UiThreadExecutor. The base chat API calls therefore run
 * off the main thread, while list and title-bar updates run on it. The static callSuper* helpers
 * let the task objects reach the base implementations through the private super* methods. onCreate
 * routes view-change events to its own notifier, and each setContentView variant fires that
 * notifier, whose listener calls initView.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CcMsgListActivity_ extends CcMsgListActivity implements HasViews, OnViewChangedListener {

    /**
     * Holds listeners registered during onCreate; this activity registers itself, so every
     * content-view change reaches onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    // Used by the posted tasks to run the original implementations of the overridden methods
    static void callSuperClearMessages(CcMsgListActivity_ activity) {
        activity.superClearMessages();
    }

    static void callSuperOnMessagesLoaded(CcMsgListActivity_ activity, List ppMessages) {
        activity.superOnMessagesLoaded(ppMessages);
    }

    static void callSuperOnClearResult(CcMsgListActivity_ activity, boolean success) {
        activity.superOnClearResult(success);
    }

    static void callSuperLoadMessages(CcMsgListActivity_ activity) {
        activity.superLoadMessages();
    }

    @Override
    public final void onMessagesLoaded(List ppMessages) {
        UiThreadExecutor.runTask("", new CcMsgListUpdateRunnable(this, ppMessages), 0L);
    }

    @Override
    public final void onClearResult(boolean success) {
        UiThreadExecutor.runTask("", new CcMsgListToggleRunnable(this, success), 0L);
    }

    @Override
    public final void clearMessages() {
        // Returns at once; the base clear logic runs on a background thread, then its result goes
        // back through onClearResult to the UI thread.
        BackgroundExecutor.execute(new CcMsgListBackgroundTask(this, "", ""));
    }

    @Override
    public final void loadMessages() {
        // Keeps the chat query and mark-read call off the UI thread, both for the initial load
        // from initView and for footer taps.
        BackgroundExecutor.execute(new BackgroundRefreshTask(this, "", ""));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes viewNotifier the current notifier so the next registration attaches this activity
        // to it; the previous notifier is restored once the base onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires viewNotifier, which reaches initView only after the views it
        // looks up exist.
        setContentView(LayoutIds.activity_cc_msg_list);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        initView();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    private void superClearMessages() {
        super.clearMessages();
    }

    private void superOnMessagesLoaded(List ppMessages) {
        super.onMessagesLoaded(ppMessages);
    }

    private void superOnClearResult(boolean success) {
        super.onClearResult(success);
    }

    private void superLoadMessages() {
        super.loadMessages();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever view type the caller expects.
        return (T) findViewById(id);
    }
}
