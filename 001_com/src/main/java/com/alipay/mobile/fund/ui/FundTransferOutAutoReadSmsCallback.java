/*
 * Forwards a check code read automatically from an incoming SMS to the SMS check fragment's
 * onAutoReadCheckCode, unchanged.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.framework.service.ext.security.AutoReadSmsCheckCodeCallBack;

final class FundTransferOutAutoReadSmsCallback implements AutoReadSmsCheckCodeCallBack {
  final FundTransferOutSmsCheckFragment fragment;
  
  FundTransferOutAutoReadSmsCallback(FundTransferOutSmsCheckFragment fragment) {
    this.fragment = fragment;
  }
  
  /**
   * The capitalised name must match the callback interface exactly for this override to apply.
   */
  @Override
  public void OnAutoReadSms(String checkCode) {
    fragment.onAutoReadCheckCode(checkCode);
  }
}
