/*
 * Generated AndroidAnnotations subclass that binds the footer's child views. Each constructor
 * registers this instance as a listener on its own notifier. The first onFinishInflate fires that
 * notifier, and onViewChanged then finds the five children by id. The build factories call
 * onFinishInflate right after construction, so the fields are bound before the instance is
 * returned.
 */
package com.alipay.mobile.homefeeds.view;

import android.view.View;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.homefeeds.IdRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardListViewFooter_ extends CardListViewFooter implements HasViews, OnViewChangedListener {

    /**
     * Set by the first onFinishInflate, so later calls skip rebinding but still reach super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("UnusedDeclaration")
    public static CardListViewFooter build(Context context) {
        CardListViewFooter_ instance = new CardListViewFooter_(context);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static CardListViewFooter build(Context context, AttributeSet attrs) {
        CardListViewFooter_ instance = new CardListViewFooter_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static CardListViewFooter build(Context context, AttributeSet attrs, int defStyle) {
        CardListViewFooter_ instance = new CardListViewFooter_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public CardListViewFooter_(Context context) {
        super(context);
        registerNotifier();
    }

    private void registerNotifier() {
        // The instance's notifier is swapped in only while registering, then the previous one is
        // restored. The listener therefore lands on this instance's notifier alone, and the shared
        // current notifier is left as it was.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public CardListViewFooter_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public CardListViewFooter_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerNotifier();
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Binding runs before super.onFinishInflate, so the child fields are set by the time
            // the superclass method runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById and findViewById. An id with no matching
        // child gives null, which the cast passes through unchanged.
        mListEndHasNoMore = (APRelativeLayout) hasViews.internalFindViewById(IdRes.list_end_has_no_more);
        mListViewEmptyView = (APView) hasViews.internalFindViewById(IdRes.footer_empty_view);
        mListMoreDefault = (APRelativeLayout) hasViews.internalFindViewById(IdRes.list_more_default);
        mListHasMore = (APRelativeLayout) hasViews.internalFindViewById(IdRes.list_end_has_more);
        mLoadingView = (APLinearLayout) hasViews.internalFindViewById(IdRes.list_more_loading);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast is erased. A view of the wrong type fails as ClassCastException at
        // the explicit casts in onViewChanged, not here.
        return (T) findViewById(id);
    }
}
