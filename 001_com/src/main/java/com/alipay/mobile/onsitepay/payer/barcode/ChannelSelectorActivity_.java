/*
 * Generated subclass that wires ChannelSelectorActivity's views and runs its @UiThread method on
 * the UI thread. onCreate installs this activity's notifier and registers itself, so the following
 * setContentView notifies it. onViewChanged then looks up titleBar and channelsGroupView by id and
 * calls init. Every setContentView overload notifies, so replacing the content rebinds the views
 * and runs init again.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APLineGroupView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChannelSelectorActivity_ extends ChannelSelectorActivity implements HasViews, OnViewChangedListener {
    /**
     * This activity's own notifier; it is current only around super.onCreate and is notified by
     * each setContentView.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public ChannelSelectorActivity_() {
        // Never runs; keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Exposes the base loadChannels to the task object, which cannot call super itself.
     */
    void superLoadChannels() {
        super.loadChannels();
    }

    public final void loadChannels() {
        // Posts the base loadChannels to the UI thread with no delay and an empty task id.
        UiThreadExecutor.runTask("", new SuperLoadChannelsTask(this), 0);
    }

    public final void onCreate(Bundle savedInstanceState) {
        // The registration below goes to whichever notifier is current, so this one is swapped in
        // first and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers notifyViewChanged, which binds the views and runs init.
        setContentView(com.alipay.mobile.onsitepay.Layout2.channel_selector_activity);
    }

    public final void onViewChanged(HasViews hasViews) {
        this.titleBar = (APTitleBar) hasViews.internalFindViewById(Id.titleBar);
        this.channelsGroupView = (APLineGroupView) hasViews.internalFindViewById(Id.channels_group_view);
        init();
    }

    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type must match the view at that id, or a
        // ClassCastException appears where the result is used.
        return (T) findViewById(id);
    }
}
