/*
 * Connects the SMS check component to the auto transfer-out manager. The component calls
 * runAfterCheck to have a code sent and startCheck to verify the code the user entered. Each call
 * is forwarded to a static manager method along with the application, update result and activity
 * captured at construction.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.component.SmsCheckComponent;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutUpdateResult;

final class TransferOutSmsCheckListener
  implements SmsCheckComponent.SmsCheckListener
{
  final Activity activity;
  final MicroApplication application;
  final FundAutoTransferOutUpdateResult result;
  final FundAutoTransferOutClientManager manager;

  TransferOutSmsCheckListener(FundAutoTransferOutClientManager manager, MicroApplication application, FundAutoTransferOutUpdateResult result, Activity activity)
  {
    this.manager = manager;
    this.application = application;
    this.result = result;
    this.activity = activity;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public final void runAfterCheck(Runnable runnable)
  {
    FundAutoTransferOutClientManager.sendSmsCode(this.manager, this.application, this.result, runnable);
  }

  @Override
  public final void startCheck(String value, Activity checkActivity)
  {
    // Two activities are passed on: the one captured here and the checkActivity that the component
    // supplies for the verification.
    FundAutoTransferOutClientManager.checkSmsCode(this.manager, this.application, this.result, this.activity, checkActivity, value);
  }
}
