/*
 * Shows the soft keyboard for the activity's transferFeeInput at the first global layout, then
 * unregisters itself so it acts only once.
 */
package com.alipay.mobile.fund.ui;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.alipay.android.hackbyte.ClassVerifier;

final class ShowKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FundTransferInActivity activity;

    ShowKeyboardListener(final FundTransferInActivity fundTransferInActivity) {
        activity = fundTransferInActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Waiting for a layout pass means showSoftInput runs on a field that is already laid out; flag
     * 0 asks for no extra behaviour.
     */
    public final void onGlobalLayout() {
        ((InputMethodManager) activity.transferFeeInput.getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE))
            .showSoftInput(activity.transferFeeInput, 0);
        activity.transferFeeInput.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
