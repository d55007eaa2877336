/*
 * Posted by EditFocusListener after a short delay. It asks the input method service to show the
 * soft keyboard for commentEdit with SHOW_IMPLICIT.
 */
package com.alipay.mobile.group.view.activity;

import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask implements Runnable {
    final EditFocusListener focusListener;

    ShowKeyboardTask(EditFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * The keyboard is always requested for
     * commentEdit, whichever view gained focus.
     */
    public final void run() {
        ((InputMethodManager) this.focusListener.activity.getSystemService("input_method")).showSoftInput(this.focusListener.activity.commentEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
