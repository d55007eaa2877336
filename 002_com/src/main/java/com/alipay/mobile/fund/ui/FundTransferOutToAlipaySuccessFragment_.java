/*
 * Extends the success page to bind its one view and start setup. onCreate swaps in its own
 * notifier around the parent's onCreate so this fragment registers as its listener. onCreateView
 * keeps the parent's view or inflates the success layout. onViewCreated then notifies, and
 * onViewChanged looks up the warning text view before calling setupSuccessView, which needs it.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 转出到支付宝成功页面
 */
public final class FundTransferOutToAlipaySuccessFragment_ extends FundTransferOutToAlipaySuccessFragment
implements HasViews, OnViewChangedListener {

    /**
     * Assigned in onCreateView; lookups before that return null.
     */
    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final View findViewById(int id) {
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier confines this fragment's notifier to its own creation.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (View) super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fund_transfer_out_success_normal, container, false);
        }
        return rootView;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        successWarnText = ((TextView) hasViews.internalFindViewById(R.id.transfer_out_success_warn));
        // Runs after the text view is assigned, since setupSuccessView writes into it.
        setupSuccessView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
