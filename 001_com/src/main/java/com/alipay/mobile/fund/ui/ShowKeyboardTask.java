/*
 * Timer task that switches the SMS check code field to numeric input and then asks the input
 * method manager to show the soft keyboard for that same field.
 */
package com.alipay.mobile.fund.ui;

import android.text.InputType;
import android.view.inputmethod.InputMethodManager;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {
    final SmsCheckActivity activity;

    ShowKeyboardTask(SmsCheckActivity activity) {
        super();
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void run() {
        // A numeric keyboard is shown.
        activity.checkCodeView.getInputBox().getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER);
        // The manager comes from the edit text's own context. The field is looked up again through
        // checkCodeView for each use, and flags 0 makes a plain show request.
        InputMethodManager inputMethodManager = ((InputMethodManager) activity.checkCodeView.getInputBox().getEtContent().getContext().getSystemService("input_method"));
        inputMethodManager.showSoftInput(activity.checkCodeView.getInputBox().getEtContent(), 0);
    }
}
