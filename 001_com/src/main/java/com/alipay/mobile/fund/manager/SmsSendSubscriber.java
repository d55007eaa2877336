/*
 * Handles the reply of an SMS-send RPC. An explicit failure shows the common result display and
 * stops. Any other outcome posts the optional follow-up action to the manager's mainHandler.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;

final class SmsSendSubscriber extends CommonRpcSubscriber<FundSendSMSResult>
{
  final Runnable onSuccessAction;
  final FundAutoTransferOutClientManager manager;

  SmsSendSubscriber(FundAutoTransferOutClientManager manager, MicroApplication application, ActivityResponsable responsable, Runnable onSuccessAction)
  {
    super(application, responsable, null);
    this.manager = manager;
    this.onSuccessAction = onSuccessAction;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public final void onFinishEnd()
  {
    super.onFinishEnd();
    FundSendSMSResult result = getRpcResult();
    // Only a non-null result marked unsuccessful counts as failure; a null result falls through
    // and still posts the follow-up action.
    if ((result != null) && (!result.success))
    {
      FundAutoTransferOutClientManager.getInstance();
      FundAutoTransferOutClientManager.showCommonResult(result, this.application);
      return;
    }
    if (this.onSuccessAction != null)
      this.manager.mainHandler.post(this.onSuccessAction);
  }
}
