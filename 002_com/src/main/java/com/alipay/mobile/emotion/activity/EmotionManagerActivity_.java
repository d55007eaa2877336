/*
 * Wires views into EmotionManagerActivity and then calls its init(). onCreate installs its own
 * notifier while calling super.onCreate, restores the previous one, and then sets the layout. Each
 * setContentView variant fires onViewChanged, which looks up the list view and title bar before
 * calling init(). refreshListView is posted to the UI thread and is skipped once the activity is
 * finishing.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static current notifier makes the registration in init_ bind this activity
        // to onViewChangedNotifier_. Restoring the previous notifier afterwards leaves other
        // registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so its notification triggers onViewChanged and
        // init() only after the base setup has run.
        setContentView(R.layout.emotion_manager_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before init() is called, so init() can use them.
        mListView = ((APListView) hasViews.internalFindViewById(R.id.listview));
        mAPTitleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        init();
    }

    @Override
    public void refreshListView() {
        // The empty id and zero delay queue the refresh on the UI thread. The isFinishing check
        // then skips the refresh if the activity is already closing.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isFinishing()) {
                    EmotionManagerActivity_.super.refreshListView();
                }
            }

        }
        , 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
