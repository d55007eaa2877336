/*
 * Adds layout setup and view-change notification to PoiSelectActivity. onCreate runs the parent's
 * onCreate with this activity's notifier made current, then restores the previous notifier. After
 * that it sets the activity_poi_select layout. Each setContentView overload calls the parent and
 * then fires the notifier. init_ registers no listener.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PoiSelectActivity_ extends PoiSelectActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PoiSelectActivity_()
    {
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    private void init_(Bundle bundle)
    {
    }

    public final void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Set after super.onCreate; the fragment commit made there is asynchronous, so
        // poiselect_fragment_container exists by the time the transaction runs.
        setContentView(R.layout.activity_poi_select);
    }

    /**
     * Every overload notifies after the parent call, so listeners only ever see content that is
     * already attached.
     */
    public final void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
