/*
 * Inflates the fund_transfer_out_no_card layout when the parent returns no view, and binds its
 * views. onCreate registers this fragment on its own notifier, onViewCreated fires that notifier,
 * and onViewChanged then looks up the two texts and the button by id and calls bindViews. The
 * order is onCreate, onCreateView, onViewCreated, and last onViewChanged.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutNoCardFragment_ extends FundTransferOutNoCardFragment
    implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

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
        // The shared notifier is swapped only for the duration of super.onCreate and restored
        // afterwards, so the registration stays confined to this fragment's notifier.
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
            rootView = inflater.inflate(R.layout.fund_transfer_out_no_card, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        warnText1 = ((TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_no_card_warn0));
        warnText2 = ((TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_no_card_warn1));
        confirmButton = ((Button) hasViews.internalFindViewById(R.id.btn_tansfer_out_no_card));
        // Runs only after the three fields are set; otherwise bindViews would dereference null
        // views.
        bindViews();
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
