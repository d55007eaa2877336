/*
 * Wraps the SMS check fragment so that its three callbacks run on the UI thread and its views are
 * bound after they are created. Each public callback packs its argument into a runnable and posts
 * it with UiThreadExecutor. That runnable returns through a static callSuper method to a private
 * method that runs the superclass logic. onCreate registers this object with a private
 * OnViewChangedNotifier, and onViewCreated fires it, so onViewChanged binds warnText,
 * confirmButton and smsCheckView and then calls setupViews.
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
import com.alipay.mobile.commonui.widget.APCheckCodeHorizontalView;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutSmsCheckFragment_ extends FundTransferOutSmsCheckFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * This notifier belongs to this instance. It is the global notifier only while super.onCreate
   * runs, and it is fired once, from onViewCreated.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Holds the view returned by onCreateView; findViewById searches only inside this view.
   */
  private View rootView;

  public FundTransferOutSmsCheckFragment_()
  {
    if (Boolean.FALSE.booleanValue())
      ClassVerifier.class.toString();
  }

  // Entry points for the UI-thread runnables to reach the superclass implementations
  static void callSuperOnSendSmsResult(FundTransferOutSmsCheckFragment_ paramFragment, FundSendSMSResult paramFundSendSMSResult)
  {
    paramFragment.superOnSendSmsResult(paramFundSendSMSResult);
  }

  static void callSuperOnSmsCheckResult(FundTransferOutSmsCheckFragment_ paramFragment, FundTransferOutResult paramFundTransferOutResult)
  {
    paramFragment.superOnSmsCheckResult(paramFundTransferOutResult);
  }

  static void callSuperOnAutoReadCheckCode(FundTransferOutSmsCheckFragment_ paramFragment, String paramString)
  {
    paramFragment.superOnAutoReadCheckCode(paramString);
  }

  @Override
  public final void onSendSmsResult(FundSendSMSResult paramFundSendSMSResult)
  {
    // Posted with zero delay, so the superclass handler runs later on the UI thread, not inside
    // this call.
    UiThreadExecutor.runTask("", new SmsSendResultRunnable(this, paramFundSendSMSResult), 0L);
  }

  @Override
  public final void onSmsCheckTransferOutResult(FundTransferOutResult paramFundTransferOutResult)
  {
    UiThreadExecutor.runTask("", new SmsCheckResultRunnable(this, paramFundTransferOutResult), 0L);
  }

  @Override
  public final void onAutoReadCheckCode(String paramString)
  {
    UiThreadExecutor.runTask("", new SmsCheckFailRunnable(this, paramString), 0L);
  }

  public final View findViewById(int paramInt)
  {
    // Lookups return null instead of throwing until onCreateView has stored a root.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(paramInt);
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // replaceNotifier returns the notifier that was current, which is kept for restoring after
    // super.onCreate. Registration in between goes to this instance's notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    // When the superclass supplies no view, the SMS check layout is inflated. attachToRoot is
    // false because the container attaches the returned view itself.
    if (this.rootView == null)
      this.rootView = paramLayoutInflater.inflate(R.layout.fund_transfer_out_sms_check, paramViewGroup, false);
    return this.rootView;
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    // The fields are assigned before setupViews, which relies on them. An id not found in the root
    // leaves its field null.
    this.warnText = ((TextView)paramHasViews.internalFindViewById(R.id.fund_transfer_out_warn_txt));
    this.confirmButton = ((Button)paramHasViews.internalFindViewById(R.id.fund_transfer_out_check_confirm));
    this.smsCheckView = ((APCheckCodeHorizontalView)paramHasViews.internalFindViewById(R.id.fund_transfer_out_check_sms));
    setupViews();
  }

  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Fires onViewChanged only after the superclass has finished its own view setup.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  private void superOnSendSmsResult(FundSendSMSResult paramFundSendSMSResult)
  {
    // Calls the superclass code directly, so the posted runnable does not re-enter the override.
    // Re-entering it would post the same work again.
    super.onSendSmsResult(paramFundSendSMSResult);
  }

  private void superOnSmsCheckResult(FundTransferOutResult paramFundTransferOutResult)
  {
    super.onSmsCheckTransferOutResult(paramFundTransferOutResult);
  }

  private void superOnAutoReadCheckCode(String paramString)
  {
    super.onAutoReadCheckCode(paramString);
  }

  @Override
  public <T extends android.view.View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
