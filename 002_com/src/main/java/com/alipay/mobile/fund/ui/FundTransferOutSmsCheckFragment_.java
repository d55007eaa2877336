/*
 * Inflates the fund_transfer_out_sms_check layout and binds its views in the same order as the
 * no-card fragment: onCreate registers on its own notifier, onViewCreated fires it, and
 * onViewChanged looks up the check-code view, text and button and then calls initViews. The three
 * result callbacks are overridden to post the parent logic to the UI thread through
 * UiThreadExecutor.runTask with zero delay. So they can be called from the RPC or SMS-reading
 * threads, but the parent's work happens only after the call has returned.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APCheckCodeHorizontalView;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutSmsCheckFragment_ extends FundTransferOutSmsCheckFragment
    implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onSendSmsResult(final FundSendSMSResult result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferOutSmsCheckFragment_.super.onSendSmsResult(result);
            }
        }, 0L);
    }

    @Override
    public void onTransferOutResult(final FundTransferOutResult result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferOutSmsCheckFragment_.super.onTransferOutResult(result);
            }
        }, 0L);
    }

    @Override
    public void onCheckCodeAutoRead(final String msg) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferOutSmsCheckFragment_.super.onCheckCodeAutoRead(msg);
            }
        }, 0L);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView has set rootView, every lookup returns null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
            .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, 
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fund_transfer_out_sms_check, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        smsCheckView = ((APCheckCodeHorizontalView) hasViews
            .internalFindViewById(R.id.fund_transfer_out_check_sms));
        warnText = ((TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_warn_txt));
        confirmButton = ((Button) hasViews.internalFindViewById(R.id.fund_transfer_out_check_confirm));
        // Views are assigned first, because initViews dereferences all three; host is already set,
        // since onAttach precedes these callbacks.
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
