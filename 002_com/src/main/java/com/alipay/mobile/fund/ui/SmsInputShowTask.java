package com.alipay.mobile.fund.ui;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class SmsInputShowTask extends TimerTask {
    final FundTransferOutSmsCheckFragment fragment;

    SmsInputShowTask(FundTransferOutSmsCheckFragment fundTransferOutSmsCheckFragment) {
        this.fragment = fundTransferOutSmsCheckFragment;
    }

    @Override
    public final void run() {
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the keyboard shown next opens in numeric
        // mode for the SMS code.
        this.fragment.smsCheckView.getInputBox().getEtContent().setInputType(2);
        ((InputMethodManager) this.fragment.smsCheckView.getInputBox().getEtContent().getContext().getSystemService("input_method")).showSoftInput(this.fragment.smsCheckView.getInputBox().getEtContent(), 0);
    }
}
