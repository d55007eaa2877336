/*
 * Binds the views of AlipassMoreInfoActivity through the AndroidAnnotations view-change notifier.
 * onCreate installs this activity's notifier, registers itself with it, restores the previous
 * notifier after the superclass runs, and then sets the more-info layout. Each setContentView
 * overload notifies, and onViewChanged then fills the title bar and list container and only
 * afterwards calls init, so init runs with its views in place.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlipassMoreInfoActivity_ extends AlipassMoreInfoActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to the notifier installed here. The previous notifier is put
        // back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and runs init.
        setContentView(R.layout.alipass_more_info);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        moreInfoLayout = (APLinearLayout) hasViews.internalFindViewById(R.id.more_info_layout);
        titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.title_bar);
        // init relies on both fields assigned just above.
        init();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so a later content change rebinds the fields and runs init
        // again, adding the rows once more.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
