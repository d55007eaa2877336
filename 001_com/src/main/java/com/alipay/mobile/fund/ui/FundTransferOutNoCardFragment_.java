/*
 * Binds the views of the no-card fragment. onCreate registers this instance on its own notifier
 * while the superclass onCreate runs. onCreateView inflates fund_transfer_out_no_card unless the
 * superclass has already returned a view. onViewCreated fires the notifier, which calls
 * onViewChanged; that method looks up the three views and then runs setupViews.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutNoCardFragment_
    extends FundTransferOutNoCardFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public FundTransferOutNoCardFragment_() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds this to the current notifier, so swapping it in first
        // ties the registration to this instance; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the superclass returns null; attachToRoot false leaves
        // attaching the view to the fragment framework.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fund_transfer_out_no_card, container, false);
        }
        return rootView;
    }

    /**
     * Searches only inside rootView, so it returns null before onCreateView has run.
     */
    public final View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires once the view exists, so the lookups in onViewChanged find the
        // inflated views.
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        warnText0 = ((TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_no_card_warn0));
        actionButton = ((Button) hasViews.internalFindViewById(R.id.btn_tansfer_out_no_card));
        warnText1 = ((TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_no_card_warn1));
        // setupViews runs only after all three fields are assigned, because it dereferences them.
        setupViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
