/*
 * Binds the views and runs init. onCreate puts in its own view-change notifier, runs the parent
 * onCreate, then sets the layout. Each setContentView override notifies onViewChanged, which looks
 * up mListView and mTitleBar by id and then calls init, so init runs with both views set.
 * refreshListView is posted to the UI thread and skipped once the activity is finishing.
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

public final class EmotionStoreActivity_
    extends EmotionStoreActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ go to this activity's notifier; the previous
        // notifier is restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which starts init.
        setContentView(R.layout.emotion_store_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.mListView = ((APListView) hasViews.internalFindViewById(R.id.listview));
        this.mTitleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        init();
    }

    @Override
    public void refreshListView() {
        // Posts the parent refresh to the UI thread with no delay, so callers on any thread reach
        // the adapter on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!isFinishing()) {
                    EmotionStoreActivity_.super.refreshListView();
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
