/*
 * Receives the result of an auto transfer-out update RPC. A successful result is handed to the
 * manager together with the captured activity; otherwise the common result display is shown.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutUpdateResult;

final class TransferOutUpdateCallback extends RpcCallback
{
  final Activity activity;
  final Activity otherActivity;
  final FundAutoTransferOutClientManager manager;

  TransferOutUpdateCallback(FundAutoTransferOutClientManager manager, Activity activity, Activity otherActivity)
  {
    this.manager = manager;
    this.activity = activity;
    this.otherActivity = otherActivity;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public final void onResult(MicroApplication application, Object resultObject)
  {
    // The cast expects a FundAutoTransferOutUpdateResult, and a null resultObject throws
    // NullPointerException at the success check.
    FundAutoTransferOutUpdateResult result = (FundAutoTransferOutUpdateResult)resultObject;
    if (result.success)
    {
      this.manager.handleUpdateResult(application, result, this.activity);
      return;
    }
    FundAutoTransferOutClientManager.showCommonResult(result, application);
  }
}
