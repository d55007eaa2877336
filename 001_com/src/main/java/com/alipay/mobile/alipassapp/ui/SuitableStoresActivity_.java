/*
 * Subclass of SuitableStoresActivity that binds views and moves work between threads. onCreate
 * puts this activity's notifier in place while the base onCreate runs, then sets the
 * suitable_stores layout. Each setContentView variant fires onViewChanged, which looks up the
 * empty view, list view and title bar and calls init. refreshData is pushed to the UI thread and
 * skipped once the activity is finishing, while requestData runs the base request on a background
 * executor.
 */
package com.alipay.mobile.alipassapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SuitableStoresActivity_ extends SuitableStoresActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SuitableStoresActivity_() {
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it swaps out, which is put back right after
        // super.onCreate, so the swap covers only init_ and the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, yet it still reaches this activity's
        // notifier, because setContentView notifies the field directly.
        this.setContentView(R.layout.suitable_stores);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public final void onViewChanged(HasViews hasViews) {
        this.emptyView = (APTextView)hasViews.internalFindViewById(R.id.empty_view);
        this.listView = (APListView)hasViews.internalFindViewById(R.id.listView);
        this.titleBar = (APTitleBar)hasViews.internalFindViewById(R.id.titleBar);
        // init runs only after all three fields are bound.
        this.init();
    }

    @Override
    public final void refreshData(final Object data) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                if (!isFinishing()) {
                    // The finishing check runs on the UI thread when the update runs, not when
                    // refreshData was called.
                    SuitableStoresActivity_.super.refreshData(data);
                }
            }
        }, 0L);
    }

    @Override
    public final void requestData(final int page) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public final void execute() {
                try {
                    SuitableStoresActivity_.super.requestData(page);
                } catch (Throwable e) {
                    // Any throwable from the base request is handed to the thread's default
                    // uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
