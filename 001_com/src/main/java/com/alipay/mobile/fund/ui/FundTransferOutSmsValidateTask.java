/*
 * RPC body that builds an SMS validation request from the fragment's mobile and tairKey plus the
 * code in params[0], labels it as automatic or manual fill, and returns
 * transferOutBiz.validateSms. params[0] must be a String, as the submit listener supplies.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundValidSMSReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class FundTransferOutSmsValidateTask implements RpcRunnable<FundTransferOutResult> {
  final FundTransferOutSmsCheckFragment fragment;
  
  FundTransferOutSmsValidateTask(FundTransferOutSmsCheckFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public FundTransferOutResult execute(Object[] params) {
    FundValidSMSReq req = new FundValidSMSReq();
    req.mobile = fragment.mobile;
    req.tairKey = fragment.tairKey;
    req.validCode = (String) params[0];
    // Exactly one non-blank text change counted by the watcher gives AUTO_FILL, while a count of 0
    // or of 2 or more gives MANUAL_FILL.
    if (fragment.retryCount.intValue() == 1) {
      req.fillType = "AUTO_FILL";
    } else {
      req.fillType = "MANUAL_FILL";
    }
    return fragment.transferOutBiz.validateSms(req);
  }
}
