/*
 * Activity subclass that wires view-change notification. onCreate registers this activity with a
 * notifier, and each setContentView call fires that notifier, which runs initFragment once the
 * layout exists.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.socialtimelinesdk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TPPublishmentActivity_ extends TPPublishmentActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is made current only around super.onCreate, and the previous one is
        // restored afterwards, so the registration goes to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the restore; the resulting notification creates the fragment in
        // the layout's edit container.
        setContentView(R.layout.layout_tp_publishment_activity);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.initFragment();
    }

    /**
     * Every overload notifies, so each layout change runs initFragment again, which reuses the
     * existing fragment.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
