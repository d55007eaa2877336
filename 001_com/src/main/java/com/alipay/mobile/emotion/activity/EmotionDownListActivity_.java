/*
 * Binds the annotated activity. onCreate sets the layout, and the notifier then fills mTitleBar
 * and mListView and calls init. refreshListView is posted to the UI thread and skipped once the
 * activity is finishing.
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

public final class EmotionDownListActivity_
    extends EmotionDownListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmotionDownListActivity_() {
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The instance's own notifier is swapped in while init_ registers this listener, and the
     * previous notifier is restored afterwards.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The override below notifies after setting the layout, which runs onViewChanged and
        // therefore init.
        setContentView(R.layout.emotion_download_list_activity);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        mTitleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        mListView = ((APListView) hasViews.internalFindViewById(R.id.listview));
        init();
    }

    @Override
    public final void refreshListView() {
        // Posted with zero delay; the check inside skips the refresh once the activity is
        // finishing.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isFinishing()) {
                    EmotionDownListActivity_.super.refreshListView();
                }
            }

        }
        , 0L);
    }

    /**
     * Each setContentView overload notifies again, so every call rebinds the views and runs init
     * again.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
