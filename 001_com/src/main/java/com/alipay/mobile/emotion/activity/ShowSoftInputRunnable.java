/*
 * Shows the keyboard for mRepayEdit through InputMethodManager, reaching the activity through the
 * focus listener that posted it.
 */
package com.alipay.mobile.emotion.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowSoftInputRunnable implements Runnable {
    private final EditFocusChangeListener focusListener;

    ShowSoftInputRunnable(EditFocusChangeListener editFocusChangeListener) {
        focusListener = editFocusChangeListener;
    }

    @Override
    public void run() {
        ((InputMethodManager) focusListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(focusListener.activity.mRepayEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
