/*
 * Adds view binding and thread hops on top of PubSetRemarkNameActivity. onCreate inflates
 * pub_set_remark_name_layout after the parent's onCreate. Every setContentView variant then
 * notifies onViewChanged, which binds remarkInput and titleBar and calls setupViews.
 * saveRemarkName is moved onto BackgroundExecutor, and handleSaveResult is posted back to the UI
 * thread. Because the parent's save calls handleSaveResult from the background thread, the RPC
 * runs off the main thread while the toasts and finish run on it.
 */
package com.alipay.mobile.pubsvc.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 备注名设置页面
 */
public final class PubSetRemarkNameActivity_
    extends PubSetRemarkNameActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that turns each setContentView call into an onViewChanged call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void saveRemarkName() {
        // Returns at once; the parent's body, including the RPC and its call to handleSaveResult,
        // runs later on a background thread.
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                PubSetRemarkNameActivity_.super.saveRemarkName();
            }

        }
        );
    }

    @Override
    public final void handleSaveResult(final PublicResult result) {
        // Posts the parent's result handling to the UI thread with no delay and an empty id, so
        // the dialog, the toasts and finish run on the main thread.
        UiThreadExecutor.runTask(
            "",
            new Runnable() {


                @Override
                public void run() {
                    PubSetRemarkNameActivity_.super.handleSaveResult(result);
                }

            }, 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current and registers this activity as its listener while
        // the parent onCreate runs, then restores the previous notifier. The setContentView call
        // afterwards triggers the binding.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(LayoutIds.pub_set_remark_name_layout);
    }


    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Views are bound here before setupViews, which needs both of them to be non-null.
        remarkInput = ((APInputBox) hasViews.internalFindViewById(ViewIds.pub_set_remark_edit_text));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(ViewIds.action_bar));
        setupViews();
    }


    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the content is set, so the views are rebound
        // and setupViews runs again on every content change.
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
     * Static bridges that reach the parent's saveRemarkName and handleSaveResult directly,
     * skipping the thread-hopping overrides.
     */
    static void callSuperSaveRemarkName(PubSetRemarkNameActivity_ activity) {
        activity.superSaveRemarkName();
    }

    private void superSaveRemarkName() {
        super.saveRemarkName();
    }

    static void callSuperHandleSaveResult(PubSetRemarkNameActivity_ activity, PublicResult result) {
        activity.superHandleSaveResult(result);
    }

    private void superHandleSaveResult(PublicResult result) {
        super.handleSaveResult(result);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a mismatched type fails with ClassCastException at
        // the caller.
        return (T) findViewById(id);
    }
}
