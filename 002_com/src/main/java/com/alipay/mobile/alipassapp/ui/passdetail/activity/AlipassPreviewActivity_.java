/*
 * Connects the androidannotations view-change notifier to the preview activity. onCreate makes
 * this instance's notifier the current one for the length of the parent's onCreate and then puts
 * the previous one back. Each setContentView overload notifies listeners once the layout is set,
 * so registered listeners learn about the new views as soon as they exist.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlipassPreviewActivity_ extends AlipassPreviewActivity
    implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // It is swapped in before init_ and super.onCreate, so the setContentView call inside the
        // parent's onCreate notifies this instance's notifier; it is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
    }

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

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets notifier listeners look up views through this activity's findViewById.
        return (T) findViewById(id);
    }
}
