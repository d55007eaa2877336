/*
 * Carries out fund transfer-out operations over RPC: sending and validating the SMS code, and
 * moving funds to the balance or to a bank card. The constructor resolves one
 * FundTransferOutManager proxy from the RpcService. Each method passes its request to the matching
 * proxy call and returns the result unchanged. There is no catch, so any exception from the proxy
 * reaches the caller.
 */
package com.alipay.mobile.fund.biz.impl;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.fund.biz.FundTransferOutBiz;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBalanceReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBankCardReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundValidSMSReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

public class FundTransferOutBizImpl
  implements FundTransferOutBiz
{
  /**
   * Resolved once at construction and shared by every call on this instance.
   */
  private final FundTransferOutManager transferOutManager;

  public FundTransferOutBizImpl()
  {
    // The RpcService must already be registered in the micro-app context when this object is
    // built, since the lookup happens here rather than per call.
    this.transferOutManager = ((FundTransferOutManager)((RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(FundTransferOutManager.class));
    // never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final FundSendSMSResult sendSms(FundTransferOutSMSSendReq paramFundTransferOutSMSSendReq)
  {
    return this.transferOutManager.fundTransferOutSendSMS(paramFundTransferOutSMSSendReq);
  }

  public final FundTransferOutResult transferToBalance(FundTransferOutToBalanceReq paramFundTransferOutToBalanceReq)
  {
    return this.transferOutManager.fundTransferToBalance(paramFundTransferOutToBalanceReq);
  }

  public final FundTransferOutResult transferToCard(FundTransferOutToBankCardReq paramFundTransferOutToBankCardReq)
  {
    return this.transferOutManager.fundTransferToCard(paramFundTransferOutToBankCardReq);
  }

  public final FundTransferOutResult validSms(FundValidSMSReq paramFundValidSMSReq)
  {
    return this.transferOutManager.fundTransferOutValidSMS(paramFundValidSMSReq);
  }
}
