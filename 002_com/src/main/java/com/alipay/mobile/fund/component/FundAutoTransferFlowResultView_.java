/*
 * Inflates fund_auto_transfer_flow_result_view into FundAutoTransferFlowResultView and assigns its
 * seven child views. build creates the view and calls onFinishInflate. That inflates the layout
 * once and has the notifier call onViewChanged to fill the fields.
 */
package com.alipay.mobile.fund.component;

import android.view.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferFlowResultView_ extends FundAutoTransferFlowResultView implements HasViews, OnViewChangedListener {
    /**
     * Notifier with only this view registered on it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Keeps the layout from being inflated twice.
     */
    private boolean inflated = false;

    public FundAutoTransferFlowResultView_(Context context) {
        super(context);
        init();
    }

    public FundAutoTransferFlowResultView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundAutoTransferFlowResultView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Makes this view's own notifier current just long enough to register the view on it, then
     * restores the notifier that was current before.
     */
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * onFinishInflate is called here because a view made in code gets no inflation callback.
     */
    public static FundAutoTransferFlowResultView build(Context context) {
        FundAutoTransferFlowResultView_ instance = new FundAutoTransferFlowResultView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FundAutoTransferFlowResultView build(Context context, AttributeSet attrs) {
        FundAutoTransferFlowResultView_ instance = new FundAutoTransferFlowResultView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FundAutoTransferFlowResultView build(Context context, AttributeSet attrs, int defStyle) {
        FundAutoTransferFlowResultView_ instance = new FundAutoTransferFlowResultView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.fund_auto_transfer_flow_result_view, this);
            notifier.notifyViewChanged(this);
        }
        // Runs on every call, whether or not the layout was inflated this time.
        super.onFinishInflate();
    }

    /**
     * Only the fields are assigned here; no click listener or other setup follows.
     */
    public void onViewChanged(HasViews hasViews) {
        flowOneTip = (TextView) hasViews.internalFindViewById(R.id.flowOneTip);
        flowTwoTitle = (TextView) hasViews.internalFindViewById(R.id.flowTwoTitle);
        flowOne = (ImageView) hasViews.internalFindViewById(R.id.flowOne);
        flowTwoTip = (TextView) hasViews.internalFindViewById(R.id.flowTwoTip);
        flowTwo = (ImageView) hasViews.internalFindViewById(R.id.flowTwo);
        flowOneTitle = (TextView) hasViews.internalFindViewById(R.id.flowOneTitle);
        flowLine = (ImageView) hasViews.internalFindViewById(R.id.flowLine);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Because the cast is unchecked, a type mismatch surfaces at the assignment in
        // onViewChanged as a ClassCastException.
        return (T) findViewById(id);
    }
}
