/*
 * Subclass of CardListViewFooter that binds the footer's child views once, after inflation. Every
 * constructor registers this view with its own notifier. On the first onFinishInflate that
 * notifier calls onViewChanged, which fills the protected fields, so the base findViews no longer
 * has to look them up.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.mobile.commonui.widget.APTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardListViewFooter_ extends CardListViewFooter
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against a second onFinishInflate, so views are bound only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CardListViewFooter_(Context context) {
        super(context);
        init_();
    }

    public CardListViewFooter_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CardListViewFooter_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        // The notifier is swapped only for the registration and then restored, which ties this
        // listener to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The views are bound before super.onFinishInflate, so they are ready by the time that
            // call returns.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        emptyView = hasViews.internalFindViewById(ProfileAppId.list_has_nothing);
        loadingView = hasViews.internalFindViewById(ProfileAppId.list_more_loading);
        endView = hasViews.internalFindViewById(ProfileAppId.list_end_has_no_more);
        endText = ((APTextView) hasViews.internalFindViewById(ProfileAppId.profile_feed_list_no_more));
        hasMoreText = ((APTextView) hasViews.internalFindViewById(ProfileAppId.profile_feed_list_has_more));
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
