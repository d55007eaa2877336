/*
 * Subclass of FundTransferRecordDetailActivity that binds views and starts loading the bill
 * detail. onCreate registers the activity with its own notifier, restores the previous notifier
 * and sets the fund_transfer_record_detail layout. Every setContentView overload then fires the
 * notifier. onViewChanged binds the view fields. Unless initialized is set, it also reads billNo,
 * filterCodition and subTransCode from the intent and runs a BillDetailRunnable RPC whose replies
 * go to a BillDetailSubscriber_.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.component.FundFlowView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferRecordDetailActivity_ extends FundTransferRecordDetailActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FundTransferRecordDetailActivity_() {
        if (false) ClassVerifier.class.toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The listener is registered while super.onCreate runs. The layout is set only after the
        // old notifier returns, but the setContentView overrides fire viewChangedNotifier_
        // directly, so this registration still receives the call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so the views are bound and the RPC started
        // before onCreate returns.
        setContentView(R.layout.fund_transfer_record_detail);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload fires after the content is in place, so any later setContentView call runs
        // onViewChanged again and rebinds the fields.
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    public final void onViewChanged(HasViews hasViews) {
        this.flow = (FundFlowView) hasViews.internalFindViewById(R.id.flow);
        this.titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.titleBar);
        this.contentLayout = hasViews.internalFindViewById(R.id.contentLayout);
        this.opTime = (TextView) hasViews.internalFindViewById(R.id.opTime);
        this.currentTotalAmount = (TextView) hasViews.internalFindViewById(R.id.currentTotalAmount);
        this.tip = (TextView) hasViews.internalFindViewById(R.id.tip);
        this.title = (TextView) hasViews.internalFindViewById(R.id.title);
        this.flowParent = hasViews.internalFindViewById(R.id.flowParent);
        this.amount = (TextView) hasViews.internalFindViewById(R.id.amount);
        // The loading step runs only while initialized is false; this class never sets it.
        if (!this.initialized) {
            Intent intent = getIntent();
            String billNo = intent.getStringExtra("billNo");
            // A blank billNo closes the activity and returns before the title bar is set up or any
            // RPC starts.
            if (StringUtils.isBlank(billNo)) {
                finish();
                return;
            }
            this.titleBar.setTitleText(getString(R.string.fund_transfer_record_detail));
            this.titleBar.setBackButtonListener(new DetailCloseClickListener(this));
            // The content layout is hidden (GONE) here while the detail loads.
            this.contentLayout.setVisibility(8);
            String filterCodition = intent.getStringExtra("filterCodition");
            String subTransCode = intent.getStringExtra("subTransCode");
            // The activity is passed as both arguments of the subscriber.
            BillDetailSubscriber_ subscriber = new BillDetailSubscriber_(this, this);
            RpcRunConfig config = new RpcRunConfig();
            // The runnable receives three arguments in fixed order: billNo, filterCodition,
            // subTransCode. The last two are null when the intent lacks those extras.
            RpcRunner runner = new RpcRunner(config, new BillDetailRunnable((byte) 0), subscriber);
            runner.start(new Object[]{billNo, filterCodition, subTransCode});
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
