/*
 * Runs when the user asks for the SMS code again: it disposes the current automatic SMS reading,
 * schedules the check view's timer and starts the send RPC with an empty argument array.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.commonui.widget.OnSendCallback;
import com.alipay.mobile.commonui.widget.SendResultCallback;

final class FundTransferOutSmsResendCallback implements OnSendCallback {
  final FundTransferOutSmsCheckFragment fragment;
  
  FundTransferOutSmsResendCallback(FundTransferOutSmsCheckFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onSend(SendResultCallback callback) {
    fragment.autoReadSmsCheckCode.dispose();
    fragment.smsCheckView.scheduleTimer();
    // The send task ignores its arguments, so the empty array is enough.
    fragment.sendSmsRpcRunner.start(new Object[0]);
  }
}
