/*
 * Flow-step view that inflates the fund_flow_item layout into itself, binds the inherited view
 * fields and then runs the afterView hook. Each constructor creates a private
 * OnViewChangedNotifier and registers this view on it. onFinishInflate later inflates the layout
 * once and fires that notifier, which calls back onViewChanged to look up the children. Code that
 * creates the view directly should use a build method, because those call onFinishInflate
 * themselves.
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

public final class FundFlowItemView_ extends FundFlowItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps onFinishInflate from adding the layout twice, even when both a build method and a
     * layout inflater call it.
     */
    private boolean inflated;
    private final OnViewChangedNotifier viewChangedNotifier;

    public FundFlowItemView_(Context context)
    {
        super(context);
        inflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        updateFlowLine();
    }

    public FundFlowItemView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        inflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        updateFlowLine();
    }

    public FundFlowItemView_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        inflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        updateFlowLine();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Despite its name, this only wires up view binding. It makes this view's notifier the current
     * one, registers this view as its listener, then puts back whichever notifier was current
     * before. A view constructed during another view's construction therefore does not register on
     * the outer notifier.
     */
    private void updateFlowLine()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * Views created in code never get onFinishInflate from a layout inflater, so each build calls
     * it to inflate and bind before returning.
     */
    public static FundFlowItemView build(Context context)
    {
        FundFlowItemView_ fundflowitemview_ = new FundFlowItemView_(context);
        fundflowitemview_.onFinishInflate();
        return fundflowitemview_;
    }

    public static FundFlowItemView build(Context context, AttributeSet attributeset)
    {
        FundFlowItemView_ fundflowitemview_ = new FundFlowItemView_(context, attributeset);
        fundflowitemview_.onFinishInflate();
        return fundflowitemview_;
    }

    public static FundFlowItemView build(Context context, AttributeSet attributeset, int i)
    {
        FundFlowItemView_ fundflowitemview_ = new FundFlowItemView_(context, attributeset, i);
        fundflowitemview_.onFinishInflate();
        return fundflowitemview_;
    }

    @Override
    public final void onFinishInflate()
    {
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), R.layout.fund_flow_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void onViewChanged(HasViews hasviews)
    {
        // Children are looked up in the just-inflated layout. Each cast throws ClassCastException
        // if the layout holds a different widget type under that id.
        flowLineContainer = hasviews.internalFindViewById(R.id.flowLineContainer);
        lineLayout = hasviews.internalFindViewById(R.id.lineLayout);
        contentLayout = hasviews.internalFindViewById(R.id.contentLayout);
        flowTitle = (TextView)hasviews.internalFindViewById(R.id.flowTitle);
        flowTip = (TextView)hasviews.internalFindViewById(R.id.flowTip);
        flowIcon = (ImageView)hasviews.internalFindViewById(R.id.flowIcon);
        flowLine = (ImageView)hasviews.internalFindViewById(R.id.flowLine);
        afterView();
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
