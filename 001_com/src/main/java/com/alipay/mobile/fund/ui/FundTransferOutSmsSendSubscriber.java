/*
 * Receives the result of the send-SMS RPC for the SMS check fragment. A successful result is
 * passed to onSendSmsResult, and a failed result gets no handling here. The responsable is passed
 * on to the RpcSubscriber base.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;

final class FundTransferOutSmsSendSubscriber extends RpcSubscriber<FundSendSMSResult> {
  final FundTransferOutSmsCheckFragment fragment;
  
  FundTransferOutSmsSendSubscriber(FundTransferOutSmsCheckFragment fragment, ActivityResponsable responsable) {
    super(responsable);
    this.fragment = fragment;
  }
  
  @Override
  protected void onFail(FundSendSMSResult result) {
  }
  
  @Override
  protected void onSuccess(FundSendSMSResult result) {
    fragment.onSendSmsResult(result);
  }
}
