/*
 * Subclass of FundTransferOutToCardSuccessFragment that binds its views and SchemeService, then
 * shows the result. onCreate registers this fragment with its own notifier while the superclass is
 * created. onCreateView keeps the superclass view or inflates fund_transfer_out_success.
 * onViewCreated fires the notifier, so onViewChanged assigns the fields and calls showResult.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.SchemeService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutToCardSuccessFragment_ extends FundTransferOutToCardSuccessFragment implements HasViews, OnViewChangedListener {
    /**
     * Set in onCreateView; findViewById returns null before that.
     */
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FundTransferOutToCardSuccessFragment_() {
        if (false) ClassVerifier.class.toString();
    }

    public final View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only the registration made
        // during this fragment's creation goes to viewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fund_transfer_out_success, container, false);
        }
        return this.rootView;
    }

    public final void onViewChanged(HasViews hasViews) {
        // The ids do not follow field order. success1 is the apply description, success2 the apply
        // time, success3 the arrive description and success4 the arrive time.
        this.schemeService = (SchemeService) MicroServiceUtil.getMicroService(SchemeService.class);
        this.transferApplyDescView = (TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_success1);
        this.arriveTimeView = (TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_success4);
        this.transferApplyTimeView = (TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_success2);
        this.arriveDescView = (TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_success3);
        // Runs on every view creation, so a recreated view is filled again from the data holder.
        showResult();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, so the lookups see the complete view tree.
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
