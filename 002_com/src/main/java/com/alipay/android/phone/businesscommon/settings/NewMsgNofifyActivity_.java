/*
 * Subclass that binds the layout's views and reroutes four methods. pushSwitchToServer,
 * loadSwitches and uploadSwitch are handed to BackgroundExecutor tasks, and refreshToggles is
 * posted to the UI thread with no delay. The static call methods reach private forwarders that
 * invoke the base implementations, so the base code runs unchanged on the chosen thread. Startup
 * order is onCreate, then setContentView, which notifies onViewChanged to bind the views and call
 * initSwitches.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewMsgNofifyActivity_
    extends NewMsgNofifyActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Holds the view-changed listeners for this activity; onCreate registers this activity into
     * it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    // Entry points for the background and UI-thread tasks to run the base implementations
    static void callRefreshToggles(NewMsgNofifyActivity_ activity) {
        activity.superRefreshToggles();
    }

    static void callPushSwitchToServer(NewMsgNofifyActivity_ activity, String keyStr, Boolean state) {
        activity.superPushSwitchToServer(keyStr, state);
    }

    static void callLoadSwitches(NewMsgNofifyActivity_ activity) {
        activity.superLoadSwitches();
    }

    static void callUploadSwitch(NewMsgNofifyActivity_ activity, String item, Boolean state) {
        activity.superUploadSwitch(item, state);
    }

    /**
     * Returns immediately, and the update runs later off the UI thread, so the RPC does not stall
     * the screen.
     */
    @Override
    public final void pushSwitchToServer(final String keyStr, final Boolean state) {
        BackgroundExecutor.execute(new PersistSettingTask(this, "", "", keyStr, state));
    }

    @Override
    public final void loadSwitches() {
        BackgroundExecutor.execute(new SyncSettingsTask(this, "", ""));
    }

    @Override
    public final void uploadSwitch(final String item, final Boolean state) {
        BackgroundExecutor.execute(new PersistSettingOptionTask(this, "", "", item, state));
    }

    /**
     * Every caller goes through this override, so the background RPC methods can call
     * refreshToggles while the view changes still happen on the UI thread.
     */
    @Override
    public final void refreshToggles() {
        UiThreadExecutor.runTask("", new DelayedUpdateRunnable(this), 0L);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate so that registration goes into
        // viewChangedNotifier_; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which binds the views and starts
        // initSwitches.
        setContentView(R.layout.layout_new_msg_notify);
    }


    /**
     * Every view field used by initSwitches and refreshToggles is assigned before initSwitches
     * runs; reordering these steps would dereference null tables.
     */
    public final void onViewChanged(HasViews hasViews) {
        socialNotifyTable = ((APRadioTableView) hasViews.internalFindViewById(R.id.accept_new_msg));
        showDetailHintText = ((APTextView) hasViews.internalFindViewById(R.id.show_detail_hint));
        soundTable = ((APRadioTableView) hasViews.internalFindViewById(R.id.sound));
        feedsNotifyTable = ((APRadioTableView) hasViews.internalFindViewById(R.id.feeds_notify));
        vibrateTable = ((APRadioTableView) hasViews.internalFindViewById(R.id.vibrate));
        voicePlayTable = ((APRadioTableView) hasViews.internalFindViewById(R.id.request_money_voice_play));
        voicePlayNoticeText = ((APTextView) hasViews.internalFindViewById(R.id.request_money_voice_play_notice));
        businessNotifyTable = ((APRadioTableView) hasViews.internalFindViewById(R.id.accept_new_service_msg));
        showDetailTable = ((APRadioTableView) hasViews.internalFindViewById(R.id.show_detail));
        initSwitches();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies the listeners, so the views are bound whichever
        // form is used.
        viewChangedNotifier_ .notifyViewChanged((HasViews) this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_ .notifyViewChanged((HasViews) this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_ .notifyViewChanged((HasViews) this);
    }

    private void superRefreshToggles() {
        super.refreshToggles();
    }

    private void superPushSwitchToServer(String keyStr, Boolean state) {
        super.pushSwitchToServer(keyStr, state);
    }

    private void superLoadSwitches() {
        super.loadSwitches();
    }

    private void superUploadSwitch(String item, Boolean state) {
        super.uploadSwitch(item, state);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
