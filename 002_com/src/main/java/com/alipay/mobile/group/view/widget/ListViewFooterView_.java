/*
 * Subclass that binds ListViewFooterView's four child fields by id once inflation finishes. Each
 * constructor registers this view on its own OnViewChangedNotifier. onFinishInflate fires that
 * notifier once, and onViewChanged looks up the views through internalFindViewById before the
 * parent's onFinishInflate runs.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.mobile.group.IdRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListViewFooterView_ extends ListViewFooterView implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private boolean viewsInjected;

    public ListViewFooterView_(Context context) {
        super(context);
        initNotifier();
    }

    public ListViewFooterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public ListViewFooterView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNotifier();
    }

    private void initNotifier() {
        // The static current notifier is swapped to this instance's notifier only for the
        // registration, then the previous one is restored. The listener therefore lands on this
        // view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onFinishInflate() {
        // The flag keeps a repeated inflate callback from running the lookups again.
        if (!viewsInjected) {
            viewsInjected = true;
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void onViewChanged(HasViews hasViews) {
        list_more_fail = hasViews.internalFindViewById(IdRes.list_more_fail);
        list_more_text = (TextView) hasViews.internalFindViewById(IdRes.list_more_text);
        list_more_loading = hasViews.internalFindViewById(IdRes.list_more_loading);
        list_empty = hasViews.internalFindViewById(IdRes.list_empty);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Unchecked cast: T is inferred from the caller's target type, so a mismatched view type
        // fails with ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }
}
