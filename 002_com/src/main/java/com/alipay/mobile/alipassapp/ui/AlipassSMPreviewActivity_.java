/*
 * Subclass that moves addSMAlipass and queryPreviewData onto a background executor and
 * displayContainer onto the UI thread, each through a task object. The super-prefixed methods
 * expose the parent implementations to those tasks. It also swaps in its own OnViewChangedNotifier
 * during onCreate and fires it after every setContentView, so registered listeners can bind their
 * views.
 */
package com.alipay.mobile.alipassapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlipassSMPreviewActivity_ extends AlipassSMPreviewActivity implements HasViews {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Let the background and UI-thread tasks reach the superclass implementations.
    void superDisplayContainer(boolean z) {
        super.displayContainer(z);
    }

    void superQueryPreviewData(PassPreviewReq passPreviewReq) {
        super.queryPreviewData(passPreviewReq);
    }

    void superAddSMAlipass() {
        super.addSMAlipass();
    }

    @Override
    public final void addSMAlipass() {
        // Returns immediately; the add request is set up later on a BackgroundExecutor thread.
        BackgroundExecutor.execute(new SMPreviewBackgroundTask(this, "", ""));
    }

    @Override
    public final void displayContainer(boolean z) {
        // Queued on the main thread with zero delay rather than run inline.
        UiThreadExecutor.runTask("", new SMPreviewRefreshTask(this, z), 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous static notifier is restored after super.onCreate, so only listeners
        // registered during init_ and the parent's onCreate attach to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void queryPreviewData(PassPreviewReq passPreviewReq) {
        BackgroundExecutor.execute(new SMPreviewRequestTask(this, "", "", passPreviewReq));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is set, so listeners can look up views by id.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong T fails with ClassCastException at the caller.
        return (T) findViewById(id);
    }
}
