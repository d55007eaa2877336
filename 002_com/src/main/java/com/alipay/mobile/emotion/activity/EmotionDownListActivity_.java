/*
 * Binds the views of EmotionDownListActivity and starts it. onCreate registers this instance with
 * its own notifier, and setting the layout makes the notifier call onViewChanged, which looks up
 * the list view and title bar by id and then runs init. The previous global notifier is restored
 * after super.onCreate. refreshListView is overridden to run on the UI thread and to be skipped
 * once the activity is finishing.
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

public final class EmotionDownListActivity_ extends EmotionDownListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier so that init_ registers the listener with it, not with
        // whatever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged and so init; before this line mListView and
        // mTitleBar are null.
        setContentView(R.layout.emotion_download_list_activity);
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

    public void onViewChanged(HasViews hasViews) {
        // Both fields must be set before init, which uses the list view and title bar at once.
        mListView = ((APListView) hasViews.internalFindViewById(R.id.listview));
        mTitleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        init();
    }

    @Override
    public void refreshListView() {
        // Posted to the UI thread with no delay, so callers on any thread can refresh; a finishing
        // activity is not touched.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (! isFinishing()) {
                    EmotionDownListActivity_.super.refreshListView();
                }
            }
        }, 0);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
