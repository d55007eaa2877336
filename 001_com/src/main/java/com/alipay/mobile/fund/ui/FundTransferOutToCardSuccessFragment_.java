/*
 * Adds layout inflation and view binding to the transfer-out success fragment. During onCreate,
 * its own notifier is installed as the current one and this object registers on it. onCreateView
 * stores the root view, inflating fund_transfer_out_success when the parent supplies none.
 * onViewCreated fires the notifier, so onViewChanged binds the scheme service and four text views
 * and then calls setupResultViews.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.SchemeService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutToCardSuccessFragment_
    extends FundTransferOutToCardSuccessFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Stays null until onCreateView; until then findViewById returns null for every id.
     */
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public FundTransferOutToCardSuccessFragment_()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Looks ids up inside this fragment's root view only, not across the whole activity.
     */
    public final View findViewById(int i)
    {
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Swaps in this instance's notifier for the duration of the parent's onCreate and restores
        // the previous one afterwards, so listeners registered meanwhile attach only to this
        // fragment.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The parent's view wins when it is non-null. Otherwise the layout is inflated without
        // attaching, leaving that step to the fragment manager.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(com.alipay.android.phone.wealth.fund.R.layout.fund_transfer_out_success, viewgroup, false);
        return rootView;
    }

    public final void onViewChanged(HasViews hasviews)
    {
        // Fetched from the micro-service registry; it does not depend on the layout.
        schemeService = (SchemeService)MicroServiceUtil.getMicroService(SchemeService.class);
        arriveTimeView = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.fund_transfer_out_success4);
        arriveStatusView = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.fund_transfer_out_success3);
        applyStatusView = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.fund_transfer_out_success1);
        applyTimeView = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.fund_transfer_out_success2);
        // Called only after all four text views are assigned, because setupResultViews writes to
        // them without null checks.
        setupResultViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after the parent's onViewCreated, when rootView is already set, so the lookups in
        // onViewChanged can find the views.
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Unchecked cast to the caller's expected type; a wrong type fails at the assignment in
     * onViewChanged.
     */
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
