/*
 * Timer task that, when run, switches the SMS code input to numeric entry and asks the input
 * method manager to show the soft keyboard for that input. It is scheduled through
 * java.util.TimerTask, so it runs once after whatever delay the scheduler was given.
 */
package com.alipay.mobile.fund.ui;

import android.text.InputType;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class SmsInputShowTask extends TimerTask {
    final FundTransferOutSmsCheckFragment fragment;

    SmsInputShowTask(FundTransferOutSmsCheckFragment fundTransferOutSmsCheckFragment) {
        this.fragment = fundTransferOutSmsCheckFragment;
    }

    @Override
    public final void run() {
        // The keyboard shown next opens in numeric mode for the SMS code.
        this.fragment.smsCheckView.getInputBox().getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER);
        ((InputMethodManager) this.fragment.smsCheckView.getInputBox().getEtContent().getContext().getSystemService("input_method")).showSoftInput(this.fragment.smsCheckView.getInputBox().getEtContent(), 0);
    }
}
