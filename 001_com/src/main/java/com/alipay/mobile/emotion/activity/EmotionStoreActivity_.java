/*
 * Subclass of the annotated activity that binds its views and starts init. onCreate swaps in its
 * own view-change notifier, registers itself with it, runs the base onCreate, restores the
 * previous notifier and then sets the layout. Each setContentView overload notifies listeners, so
 * onViewChanged assigns mTitleBar and mListView before calling init. refreshListView posts the
 * parent's body to the UI thread.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmotionStoreActivity_ extends EmotionStoreActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public EmotionStoreActivity_()
    {
    }

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public final void onCreate(Bundle bundle)
    {
        // The swap sends the registration in init_ to this instance's notifier; restoring the
        // previous notifier afterward leaves the shared one as it was.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(R.layout.emotion_store_activity);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        mTitleBar = (APTitleBar)hasviews.internalFindViewById(R.id.titleBar);
        mListView = (APListView)hasviews.internalFindViewById(R.id.listview);
        init();
    }

    public final void refreshListView()
    {
        // Posted with zero delay and skipped once the activity is finishing, so a late message
        // does not touch a closing screen.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                if(!EmotionStoreActivity_.this.isFinishing())
                    EmotionStoreActivity_.super.refreshListView();
            }

        }
, 0L);
    }

    public final void setContentView(int i)
    {
        super.setContentView(i);
        // Every overload notifies after setting content, so views are bound whichever form is
        // used.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
