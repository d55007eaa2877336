/*
 * Adds view binding and the detail request to the transfer record detail screen. onCreate installs
 * this instance's notifier while the parent's onCreate runs and then restores it. It then sets the
 * content layout. Because every setContentView overload fires the notifier, onViewChanged runs
 * synchronously inside onCreate. There it binds the views, reads billNo from the intent and either
 * finishes or starts an RPC whose subscriber fills the screen.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.component.FundFlowView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferRecordDetailActivity_
    extends FundTransferRecordDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity; it is fired by each setContentView overload.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public FundTransferRecordDetailActivity_()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Listeners registered while the parent's onCreate runs go to this notifier; the previous
        // notifier is put back right after.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Called after the notifier is restored, and it triggers onViewChanged immediately through
        // the overridden setContentView below.
        setContentView(com.alipay.android.phone.wealth.fund.R.layout.fund_transfer_record_detail);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        titleView = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.title);
        flowParentView = hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.flowParent);
        amountView = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.amount);
        contentLayout = hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.contentLayout);
        titleBar = (APTitleBar)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.titleBar);
        currentTotalAmountView = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.currentTotalAmount);
        flowView = (FundFlowView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.flow);
        opTimeView = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.opTime);
        tipView = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.tip);
        Intent intent = getIntent();
        String s = intent.getStringExtra("billNo");
        // Without a usable bill number the screen closes, and no request is sent.
        if(StringUtils.isBlank(s))
        {
            finish();
        } else
        {
            // super.titleBar is the same field assigned a few lines above; the title is set before
            // the request starts.
            super.titleBar.setTitleText(getString(com.alipay.android.phone.wealth.fund.R.string.fund_transfer_record_detail));
            // The content is hidden before the request starts.
            super.contentLayout.setVisibility(View.GONE);
            // These two extras are not checked; whatever they hold, including null, is passed on
            // to the request.
            String s1 = intent.getStringExtra("filterCodition");
            String s2 = intent.getStringExtra("subTransCode");
            // The RpcRunner receives billNo, the filter condition and subTransCode in that order
            // as its start arguments. The runnable and the subscriber handle the call and its
            // result.
            BillDetailSubscriber billdetailsubscriber = new BillDetailSubscriber(this, this);
            (new RpcRunner(new RpcRunConfig(), new BillDetailRunnable(), billdetailsubscriber)).start(new Object[] {
                s, s1, s2
            });
        }
    }

    /**
     * Every overload notifies after the parent sets the content. Calling any of them again rebinds
     * all fields and, when billNo is set, sends the request again.
     */
    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Unchecked cast; a view of the wrong type fails at the assignment in onViewChanged.
     */
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
