/*
 * Inflates the asset_manager_item_view layout into FundAssetManagerItemView, binds its child
 * views, and delays the two animation steps. Views are created through build, which calls
 * onFinishInflate. That inflates the layout once, and the notifier then calls onViewChanged to
 * assign the fields and call init. firstAnimationDelay and showAnimationAndDelay post the parent's
 * versions to the UI thread after 1500 ms and 300 ms, so a swap starts about 1800 ms after a
 * visible card gets its new data.
 */
package com.alipay.mobile.fund.component;

import android.view.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAssetManagerItemView_ extends FundAssetManagerItemView
        implements HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier with only this view registered on it, so notifyViewChanged reaches
     * only this view's onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Prevents the layout from being inflated twice when onFinishInflate is called by build and
     * again later.
     */
    private boolean inflated = false;

    public FundAssetManagerItemView_(Context context) {
        super(context);
        initNotifier();
    }

    public FundAssetManagerItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public FundAssetManagerItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNotifier();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Makes this notifier the current one, registers this view on it, then restores the previous
     * notifier so other views being built are not affected.
     */
    private void initNotifier() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * A view built in code gets no inflation callback, so build calls onFinishInflate itself.
     */
    public static FundAssetManagerItemView build(Context context) {
        FundAssetManagerItemView_ instance = new FundAssetManagerItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FundAssetManagerItemView build(Context context, AttributeSet attrs) {
        FundAssetManagerItemView_ instance = new FundAssetManagerItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FundAssetManagerItemView build(Context context, AttributeSet attrs, int defStyle) {
        FundAssetManagerItemView_ instance = new FundAssetManagerItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void firstAnimationDelay() {
        // Runs the parent's firstAnimationDelay, which calls showWithAnimation, on the UI thread
        // 1500 ms later.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundAssetManagerItemView_.super.firstAnimationDelay();
            }
        }, 1500L);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.asset_manager_item_view, this);
            notifier.notifyViewChanged(this);
        }
        // The parent's onFinishInflate still runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the view type in the layout; otherwise a ClassCastException is
        // thrown here.
        bizDate2 = (TextView) hasViews.internalFindViewById(R.id.bizDate2);
        bizStatus1 = (TextView) hasViews.internalFindViewById(R.id.bizStatus1);
        bizDate1 = (TextView) hasViews.internalFindViewById(R.id.bizDate1);
        bottomLine = hasViews.internalFindViewById(R.id.bottomLine);
        bizItem1 = (LinearLayout) hasViews.internalFindViewById(R.id.bizItem1);
        desc = (TextView) hasViews.internalFindViewById(R.id.desc);
        transferRecordLayout = (LinearLayout) hasViews.internalFindViewById(R.id.transferRecordLayout);
        bizItem3 = (LinearLayout) hasViews.internalFindViewById(R.id.bizItem3);
        bizStatus3 = (TextView) hasViews.internalFindViewById(R.id.bizStatus3);
        bizDate3 = (TextView) hasViews.internalFindViewById(R.id.bizDate3);
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        bizStatus2 = (TextView) hasViews.internalFindViewById(R.id.bizStatus2);
        bizItem2 = (LinearLayout) hasViews.internalFindViewById(R.id.bizItem2);
        // init sets the click listener once all the views exist.
        init();
    }

    @Override
    public void showAnimationAndDelay() {
        // When this delayed task runs, pendingInfo may already hold a newer update, and the parent
        // applies whatever it holds at that moment.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundAssetManagerItemView_.super.showAnimationAndDelay();
            }
        }, 300L);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
