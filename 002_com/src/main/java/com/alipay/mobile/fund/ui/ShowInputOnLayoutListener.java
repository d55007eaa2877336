/*
 * One-shot global layout listener that opens the soft keyboard for the transfer fee input once
 * layout has happened. It then unregisters itself, so later layouts do not reopen the keyboard.
 */
package com.alipay.mobile.fund.ui;

import android.content.Context;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * listener for global layout
 * 
 */
final class ShowInputOnLayoutListener implements OnGlobalLayoutListener {

    final FundTransferInActivity activity;

    ShowInputOnLayoutListener(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onGlobalLayout() {
        InputMethodManager softInputMethodManager = (InputMethodManager) activity.transferFeeInput
            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        softInputMethodManager.showSoftInput(activity.transferFeeInput, 0);
        // Without this removal the keyboard would be requested again on every layout pass.
        activity.transferFeeInput.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

}
