/*
 * Receives the result of the validate-SMS transfer-out RPC and passes it to the fragment's
 * onSmsCheckTransferOutResult on both failure and success, so a single fragment method decides
 * what each outcome shows. The responsable is passed on to the RpcSubscriber base.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class FundTransferOutSmsValidateSubscriber extends RpcSubscriber<FundTransferOutResult> {
  final FundTransferOutSmsCheckFragment fragment;
  
  FundTransferOutSmsValidateSubscriber(FundTransferOutSmsCheckFragment fragment, ActivityResponsable responsable) {
    super(responsable);
    this.fragment = fragment;
  }
  
  @Override
  protected void onFail(FundTransferOutResult result) {
    fragment.onSmsCheckTransferOutResult(result);
  }
  
  @Override
  protected void onSuccess(FundTransferOutResult result) {
    fragment.onSmsCheckTransferOutResult(result);
  }
}
