/*
 * Runnable that hands a map, key, auto transfer-in apply result and password token creator, all
 * captured at construction, to the result activity's showTransferStates in that argument order.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.util.Map;

final class FundTransferInResultSubmitTask implements Runnable {
  final FundTransferInResultActivity_ activity;
  final Map map;
  final String key;
  final FundAutoTransferInApplyResult result;
  final PasswordTokenCreator creator;
  
  FundTransferInResultSubmitTask(FundTransferInResultActivity_ activity, Map map, String key, FundAutoTransferInApplyResult result, PasswordTokenCreator creator) {
    this.activity = activity;
    this.map = map;
    this.key = key;
    this.result = result;
    this.creator = creator;
  }

  @Override
  public void run() {
    // Skips the hand-off when the activity is finishing, so a screen on its way out is not redrawn
    // with transfer states.
    if(!activity.isFinishing()) {
      activity.showTransferStates(map, key, result, creator);
    }
  }
}
