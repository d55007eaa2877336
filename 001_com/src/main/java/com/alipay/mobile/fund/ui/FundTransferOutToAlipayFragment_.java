/*
 * Wraps the transfer-to-balance fragment so that refreshView and onTransferOutResult run their
 * superclass logic on the UI thread, and binds its views once they exist. Each override posts a
 * runnable with UiThreadExecutor. That runnable returns through a static callSuper method to a
 * private method that calls super. The notifier is registered during onCreate and fired from
 * onViewCreated. onViewChanged then binds the button, amount box and tip text, attaches the click
 * listener and runs initViews.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutToAlipayFragment_ extends FundTransferOutToAlipayFragment
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  private View rootView;

  // Entry points for the UI-thread runnables to reach the superclass implementations
  static void callSuperRefreshView(FundTransferOutToAlipayFragment_ paramFragment)
  {
    paramFragment.superRefreshView();
  }

  static void callSuperOnTransferOutResult(FundTransferOutToAlipayFragment_ paramFragment, FundTransferOutResult paramFundTransferOutResult)
  {
    paramFragment.superOnTransferOutResult(paramFundTransferOutResult);
  }

  @Override
  public final void onTransferOutResult(FundTransferOutResult paramFundTransferOutResult)
  {
    // Posted with zero delay, so the result is handled later, outside the caller's stack.
    UiThreadExecutor.runTask("", new TransferOutResultRunnable2(this, paramFundTransferOutResult), 0L);
  }

  public final View findViewById(int paramInt)
  {
    // Returns null until onCreateView has stored a root.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(paramInt);
  }

  @Override
  public final void refreshView()
  {
    // Every refresh, including those from applyQueryResult and initViews, is queued on the UI
    // thread instead of running inline. The isAdded check in refreshIfAdded still runs inline.
    UiThreadExecutor.runTask("", new RefreshRunnable2(this), 0L);
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // The previous notifier is kept for restoring after super.onCreate, and this instance's
    // notifier receives the registration.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null)
      this.rootView = paramLayoutInflater.inflate(R.layout.fund_transfer_out_to_alipay, paramViewGroup, false);
    return this.rootView;
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    this.confirmButton = ((Button)paramHasViews.internalFindViewById(R.id.btn_tansfer_confirm));
    this.amountInput = ((APInputBox)paramHasViews.internalFindViewById(R.id.edit_transfer_amount));
    this.bottomTipText = ((APTextView)paramHasViews.internalFindViewById(R.id.bottomTipText));
    // The click listener is attached only when the button exists. This happens before initViews
    // registers the same button with the input checker.
    if (this.confirmButton != null)
      this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    // initViews dereferences amountInput directly, so it must run after the assignments above.
    initViews();
  }

  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  public FundTransferOutToAlipayFragment_()
  {
    if (Boolean.FALSE.booleanValue())
      ClassVerifier.class.toString();
  }

  private void superRefreshView()
  {
    // Reaches the superclass code directly. Calling the override instead would post another
    // runnable.
    super.refreshView();
  }

  private void superOnTransferOutResult(FundTransferOutResult paramFundTransferOutResult)
  {
    super.onTransferOutResult(paramFundTransferOutResult);
  }

  @Override
  public <T extends android.view.View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
