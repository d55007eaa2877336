/*
 * Subclass that binds the mask fragment's views. It inflates the layout, finds the three views by
 * id once the view exists, wires the acknowledge button and then calls showDesc. Binding runs
 * through a notifier owned by this instance, registered in onCreate and fired from onViewCreated.
 * As a result, views are bound only after onCreateView has produced a view.
 */
package com.alipay.mobile.fund.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundMaskFragment_ extends FundMaskFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    public FundMaskFragment_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps this instance's notifier in while super.onCreate runs, so the listener
        // registration lands on it. It then restores the previous notifier so other fragments are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the layout when the superclass supplies no view. attachToRoot is false
            // because the fragment manager adds the view to its container itself.
            contentView_ = inflater.inflate(R.layout.fund_mask, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which needs contentView_ from onCreateView to find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final View findViewById(int id) {
        // Before onCreateView has run, lookups return null instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        descContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.descContainer));
        infoTitle = ((TextView) hasViews.internalFindViewById(R.id.infoTitle));
        actionBtn = ((TextView) hasViews.internalFindViewById(R.id.actionBtn));
        if (actionBtn!= null) {
            actionBtn.setOnClickListener(new MaskActionClickListener(this));
        }
        // Builds the rows as soon as the views are bound; it returns early if the home info result
        // is still unset.
        super.showDesc();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, so a wrong view type surfaces as ClassCastException where the result is
        // used.
        return (T) findViewById(id);
    }
}
