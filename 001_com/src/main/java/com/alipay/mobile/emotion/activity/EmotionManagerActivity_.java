/*
 * Subclass of EmotionManagerActivity that binds its two views and carries out its @AfterViews and
 * @UiThread behaviour. onCreate registers this Activity with its own OnViewChangedNotifier, then
 * sets the layout. Each setContentView overload notifies that listener, so onViewChanged fills
 * mAPTitleBar and mListView by id and calls init.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmotionManagerActivity_
    extends EmotionManagerActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmotionManagerActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public final void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register this Activity into onViewChangedNotifier_, and putting
        // back the previous notifier leaves any outer one as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the layout, and with it view binding and init, come once
        // the base Activity is set up.
        setContentView(R.layout.emotion_manager_activity);
    }

    public final void onViewChanged(HasViews hasViews) {
        mAPTitleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        mListView = ((APListView) hasViews.internalFindViewById(R.id.listview));
        init();
    }

    public final void refreshListView() {
        // Posts the parent's refresh to the UI thread with no delay and drops it if the Activity
        // is finishing, so a late change notification does not touch a closing screen.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                if (!isFinishing()) {
                    com.alipay.mobile.emotion.activity.EmotionManagerActivity_.super.refreshListView();
                    return;
                } else {
                    return;
                }
            }

        }
        , 0L);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
