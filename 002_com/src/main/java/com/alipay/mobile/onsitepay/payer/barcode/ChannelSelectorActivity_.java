/*
 * Binds the layout's views through AndroidAnnotations' OnViewChangedNotifier and moves channel
 * loading onto the UI thread. onCreate sets the layout, and each setContentView notifies
 * onViewChanged, which looks up the title bar and the group view and then calls initialize.
 * Because loadChannels is overridden, both initialize and FetchDoneCallback queue the load instead
 * of running it at once.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APLineGroupView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChannelSelectorActivity_ extends ChannelSelectorActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Puts this activity's notifier in place while super.onCreate runs, so listeners
        // registered during that call go to viewChangedNotifier_; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content view fires notifyViewChanged, and that first binds the views and
        // loads the list.
        setContentView(LayoutResources.channel_selector_activity);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Both fields must be assigned before initialize, which uses them.
        titleBar = ((APTitleBar) hasViews.internalFindViewById(IdResources.titleBar));
        channelsGroupView = ((APLineGroupView) hasViews.internalFindViewById(IdResources.channels_group_view));
        initialize();
    }

    @Override
    public final void loadChannels() {
        // Posts the load with zero delay. The isFinishing check skips the load when the activity
        // is already closing, which can happen when FetchDoneCallback calls finish right after
        // asking for a reload.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
            	if (!isFinishing()) {
            		ChannelSelectorActivity_.super.loadChannels();
            	}
            }
        }, 0L);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The caller's expected type decides T, so a view of a different type fails with a
        // ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }
}
