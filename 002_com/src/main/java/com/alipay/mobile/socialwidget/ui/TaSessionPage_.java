/*
 * Binds the views of TaSessionPage and then starts it. onCreate installs this page's notifier and
 * registers the page as its listener. setContentView with the stranger_session_list layout then
 * fires onViewChanged, which finds titleBar and listView by id and calls initView. As a result,
 * initView runs inside setContentView, after super.onCreate has finished.
 */
package com.alipay.mobile.socialwidget.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.socialwidget.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaSessionPage_ extends TaSessionPage implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle) {
        // replaceNotifier returns the notifier it displaces, and that notifier is put back after
        // super.onCreate, so this page's notifier is current only during that call.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
        setContentView(R.layout.stranger_session_list);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.titleBar = (AUTitleBar) hasViews.internalFindViewById(R.id.stranger_list_title);
        this.listView = (APListView) hasViews.internalFindViewById(R.id.stranger_list);
        initView();
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        // Every setContentView overload notifies, so each call binds the views again and runs
        // initView again.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
