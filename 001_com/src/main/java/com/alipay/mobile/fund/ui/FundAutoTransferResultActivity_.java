/*
 * Subclass that binds the annotated view fields of FundAutoTransferResultActivity and starts its
 * query. onCreate puts this class's notifier in place around super.onCreate and then sets the
 * layout. Each setContentView overload notifies the listener, so onViewChanged finds titleBar,
 * resultBox, flowBox and resultTipView before loadResult runs.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.component.FundAutoTransferFlowResultView;
import com.alipay.mobile.fund.component.FundAutoTransferResultView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferResultActivity_ extends FundAutoTransferResultActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in and this object registered before super.onCreate runs; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so loadResult runs only after the four
        // views are bound.
        setContentView(R.layout.fund_auto_transfer_result);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        resultBox = ((FundAutoTransferResultView) hasViews.internalFindViewById(R.id.resultBox));
        flowBox = ((FundAutoTransferFlowResultView) hasViews.internalFindViewById(R.id.flowBox));
        resultTipView = ((TextView) hasViews.internalFindViewById(R.id.resultTipView));
        // loadResult needs the bound views, so it runs last; each later setContentView call binds
        // them again and sends another query.
        loadResult();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the new views exist when findViewById runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
