/*
 * Handles the reply of an auto-transfer operation RPC. When the call finishes it reads the result
 * and shows the common error display on failure. On success it passes the callback holder's
 * externToken to that holder's listener.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

final class AutoTransferOperateSubscriber extends CommonRpcSubscriber<CommonResult>
{
  final AutoTransferOutDeleteAuthCallback holder;

  AutoTransferOperateSubscriber(AutoTransferOutDeleteAuthCallback holder, MicroApplication application, ActivityResponsable responsable)
  {
    // The base class gets a null callback, so it does no forwarding of its own and all result
    // handling happens in onFinishEnd.
    super(application, responsable, null);
    this.holder = holder;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public final void onFinishEnd()
  {
    super.onFinishEnd();
    CommonResult result = getRpcResult();
    // With a null result neither the error display nor the listener is reached.
    if (result != null)
    {
      MicroApplication app = this.application;
      FundAutoTransferOperateListener listener = this.holder.listener;
      String operateParam = this.holder.externToken;
      if (!result.success)
      {
        FundAutoTransferOutClientManager.showCommonResult(result, app);
        return;
      }
      listener.onSuccess(operateParam);
    }
  }
}
