/*
 * Wraps AlipassPreviewActivity's creation and content changes in the view-change notification
 * scheme. onCreate makes this instance's notifier current during super.onCreate and restores the
 * previous one afterwards. Each setContentView overload notifies after the layout is set. init_
 * registers no listener, so the views are bound by the base class's own findViewById calls.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.alipay.android.hackbyte.ClassVerifier;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlipassPreviewActivity_ extends AlipassPreviewActivity implements HasViews {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlipassPreviewActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        // The base onCreate calls setContentView, which dispatches to the override below while
        // this notifier is current.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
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
    public void setContentView(View view, LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
