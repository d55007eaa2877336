/*
 * Ties the convenient-mode screen into AndroidAnnotations. onCreate installs this notifier and
 * registers the activity as its listener, and after super.onCreate it sets the
 * gesture_config_convenient layout. That setContentView fires onViewChanged, which binds appList
 * and calls initAfterViews after gestureConfig already exists.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.gesturebiz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GestureConvenientModeActivity_ extends GestureConvenientModeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public GestureConvenientModeActivity_()
    {
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // The registration lands in this activity's notifier because it was made current on the
        // line above.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored. This still works because the
        // setContentView override notifies through the notifier field.
        setContentView(R.layout.gesture_config_convenient);
    }

    @Override
    public final void onViewChanged(HasViews views)
    {
        // If the layout has no applist view, appList stays null when initAfterViews runs.
        appList = (APListView)views.internalFindViewById(R.id.applist);
        initAfterViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return (T) findViewById(id);
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }
}
