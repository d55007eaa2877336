/*
 * Binds successWarnText once the fragment's view exists and then runs setupViews. onCreate
 * installs this instance's notifier around super.onCreate. onCreateView keeps the superclass view
 * or inflates the success layout. onViewCreated fires the notifier, so binding happens only after
 * the view tree has been built.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutToAlipaySuccessFragment_ extends FundTransferOutToAlipaySuccessFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier for this instance. It is installed globally only during super.onCreate and fired from
   * onViewCreated.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  private View rootView;

  public final View findViewById(int paramInt)
  {
    // View lookups return null until onCreateView has stored a root, and afterwards search only
    // that root.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(paramInt);
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    // Restores whatever notifier was current before onCreate, so registrations made elsewhere are
    // not redirected here.
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null)
      this.rootView = paramLayoutInflater.inflate(R.layout.fund_transfer_out_success_normal, paramViewGroup, false);
    return this.rootView;
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    this.successWarnText = ((TextView)paramHasViews.internalFindViewById(R.id.transfer_out_success_warn));
    // setupViews writes to successWarnText, so the field must be bound first.
    setupViews();
  }

  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  public FundTransferOutToAlipaySuccessFragment_()
  {
    if (Boolean.FALSE.booleanValue())
      ClassVerifier.class.toString();
  }

  @Override
  public <T extends android.view.View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
