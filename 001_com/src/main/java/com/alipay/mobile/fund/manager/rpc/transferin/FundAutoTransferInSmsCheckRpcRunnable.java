/*
 * Submits an SMS check together with an auto transfer-in update: the prepared request given at
 * construction is sent through the FundAutoTransferInManager RPC proxy each time execute runs.
 */
package com.alipay.mobile.fund.manager.rpc.transferin;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransfeCtuAndUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInUpdateResult;

public class FundAutoTransferInSmsCheckRpcRunnable
  implements RpcRunnable<FundAutoTransferInUpdateResult>
{
  private FundAutoTransfeCtuAndUpdateReq request;

  public FundAutoTransferInSmsCheckRpcRunnable(FundAutoTransfeCtuAndUpdateReq request)
  {
    this.request = request;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public FundAutoTransferInUpdateResult execute(Object[] params)
  {
    // The params array is ignored, so the request must be fully filled before the task is
    // constructed, and running it again sends the same object again.
    return ((FundAutoTransferInManager)MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class)).autoTransferInCtuAndUpdate(this.request);
  }
}
