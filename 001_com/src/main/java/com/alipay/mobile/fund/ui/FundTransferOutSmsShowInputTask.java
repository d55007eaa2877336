/*
 * Timer task that makes the SMS check input box accept digits and then requests the soft keyboard
 * for it.
 */
package com.alipay.mobile.fund.ui;

import android.text.InputType;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class FundTransferOutSmsShowInputTask extends TimerTask {
  final FundTransferOutSmsCheckFragment fragment;
  
  FundTransferOutSmsShowInputTask(FundTransferOutSmsCheckFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    // The input type is set before the keyboard is shown, so the keyboard opens for numeric entry.
    fragment.smsCheckView.getInputBox().getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER);
    // "input_method" is the system service name for InputMethodManager, and the flags value 0
    // passed below requests the keyboard with no extra flags.
    InputMethodManager imm = (InputMethodManager) fragment.smsCheckView.getInputBox().getEtContent().getContext().getSystemService("input_method");
    imm.showSoftInput(fragment.smsCheckView.getInputBox().getEtContent(), 0);
  }
}
