/*
 * Binds the result screen's views onto the parent activity's fields and then starts the result
 * query. onCreate briefly makes this activity's notifier the current one and registers itself with
 * it while the parent's onCreate runs, then restores the previous notifier. Setting the layout
 * afterwards fires that notifier, which calls onViewChanged. onViewChanged fills the four view
 * fields and only then calls queryResult, so the query always runs with its views already bound.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.component.FundAutoTransferFlowResultView;
import com.alipay.mobile.fund.component.FundAutoTransferResultView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferResultActivity_ extends FundAutoTransferResultActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FundAutoTransferResultActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered while super.onCreate runs land on this activity's notifier; the
        // previous notifier is put back straight after so later registrations go where they went
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier has been restored, and the overridden
        // setContentView below then triggers onViewChanged.
        setContentView(R.layout.fund_auto_transfer_result);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so the views are looked up again whichever way
        // the content is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields belong to the parent activity; queryResult is called after all four are
        // assigned because it may rely on them.
        nextExecuteText = ((TextView) hasViews.internalFindViewById(R.id.resultTipView));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        resultView = ((FundAutoTransferResultView) hasViews.internalFindViewById(R.id.resultBox));
        flowResultView = ((FundAutoTransferFlowResultView) hasViews.internalFindViewById(R.id.flowBox));
        queryResult();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast means a view of the wrong type fails with a ClassCastException at the
        // caller's cast, not here.
        return (T) findViewById(id);
    }
}
