/*
 * Binds PersonalCenterActivity's annotated views and runs its @AfterViews setup. onCreate
 * registers this object on its own view-changed notifier, then sets the layout. Every
 * setContentView overload notifies that notifier, which calls onViewChanged. onViewChanged fills
 * centerList and titleBar by id and only then calls initViews, so initViews always sees bound
 * views.
 */
package com.alipay.android.widgets.asset.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalCenterActivity_ extends PersonalCenterActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The instance notifier is swapped in only while super.onCreate runs, and the previous one
        // is restored after, so listener registration lands on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView comes after super.onCreate; through the override it triggers
        // onViewChanged and so initViews.
        setContentView(R.layout.layout_personal_center);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.centerList = (AUListView) hasViews.internalFindViewById(R.id.center_list);
        this.titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.center_title);
        // initViews runs only after both fields are assigned, because it uses titleBar and
        // centerList at once.
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change re-runs binding and initViews, so setting the content view again
        // repeats the whole view setup.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a caller asking for the wrong view type gets a ClassCastException
        // where the result is used.
        return (T) findViewById(id);
    }
}
