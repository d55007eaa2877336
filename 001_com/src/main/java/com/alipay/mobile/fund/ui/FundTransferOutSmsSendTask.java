/*
 * RPC body that builds a transfer-out SMS send request from the fragment's mobile and tairKey and
 * returns the result of transferOutBiz.sendSms; its params are not read.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;

final class FundTransferOutSmsSendTask implements RpcRunnable<FundSendSMSResult> {
  
  final FundTransferOutSmsCheckFragment fragment;

  FundTransferOutSmsSendTask(FundTransferOutSmsCheckFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public FundSendSMSResult execute(Object[] params) {
    // A new request is built on every run, so a resend picks up the fragment's current mobile and
    // tairKey.
    FundTransferOutSMSSendReq req = new FundTransferOutSMSSendReq();
    req.mobile = fragment.mobile;
    req.tairKey = fragment.tairKey;
    return fragment.transferOutBiz.sendSms(req);
  }
}
