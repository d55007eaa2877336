/*
 * Concrete form of FundAutoTransferFlowResultView that inflates
 * fund_auto_transfer_flow_result_view into itself and assigns the parent's seven view fields. Each
 * constructor registers this view on its own OnViewChangedNotifier, and onFinishInflate inflates
 * once and notifies it. onViewChanged then finds each child by id, so the parent's show methods
 * can be used after build(...) or XML inflation.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Obtain instances through build(...) or inflation; the show methods need the fields set by
 * onViewChanged.
 */
public final class FundAutoTransferFlowResultView_ extends FundAutoTransferFlowResultView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is called more than once.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FundAutoTransferFlowResultView_(Context context) {
        super(context);
        registerViewListener();
    }

    public FundAutoTransferFlowResultView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewListener();
    }

    public FundAutoTransferFlowResultView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerViewListener();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void registerViewListener() {
        // Swaps in this view's notifier only for the static registration, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FundAutoTransferFlowResultView build(Context context) {
        FundAutoTransferFlowResultView_ view = new FundAutoTransferFlowResultView_(context);
        // Called directly because a view created in code does not get onFinishInflate from XML
        // inflation.
        view.onFinishInflate();
        return view;
    }

    public static FundAutoTransferFlowResultView build(Context context, AttributeSet attrs) {
        FundAutoTransferFlowResultView_ view = new FundAutoTransferFlowResultView_(
                context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static FundAutoTransferFlowResultView build(Context context, AttributeSet attrs, int defStyle) {
        FundAutoTransferFlowResultView_ view = new FundAutoTransferFlowResultView_(
                context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public final void onFinishInflate() {
        if(!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.fund_auto_transfer_flow_result_view, this);
            // Triggers onViewChanged, which assigns the fields before super.onFinishInflate runs.
            viewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and the parent's methods would then fail on first
        // use.
        flowTwoTitle = (TextView)hasViews.internalFindViewById(R.id.flowTwoTitle);
        flowOneTitle = (TextView)hasViews.internalFindViewById(R.id.flowOneTitle);
        flowOne = (ImageView)hasViews.internalFindViewById(R.id.flowOne);
        flowOneTip = (TextView)hasViews.internalFindViewById(R.id.flowOneTip);
        flowTwo = (ImageView)hasViews.internalFindViewById(R.id.flowTwo);
        flowLine = (ImageView)hasViews.internalFindViewById(R.id.flowLine);
        flowTwoTip = (TextView)hasViews.internalFindViewById(R.id.flowTwoTip);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Unchecked cast to the type the caller expects.
        return (T) findViewById(id);
    }
}
