/*
 * Sends an SMS for an auto transfer-in operation: the request supplied at construction, typed as a
 * transfer-out SMS request, is passed to the FundAutoTransferInManager proxy's send-SMS call.
 */
package com.alipay.mobile.fund.manager.rpc.transferin;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;

public class FundAutoTransferInSmsSendRpcRunnable
  implements RpcRunnable<FundSendSMSResult>
{
  private FundTransferOutSMSSendReq request;

  public FundAutoTransferInSmsSendRpcRunnable(FundTransferOutSMSSendReq request)
  {
    this.request = request;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public FundSendSMSResult execute(Object[] params)
  {
    // Execute's params are not used; all input comes from the stored request.
    return ((FundAutoTransferInManager)MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class)).autoTransferInSendSMS(this.request);
  }
}
