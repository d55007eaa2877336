/*
 * Asks the input method service to show the soft keyboard for the comment box. Flag 1 is
 * SHOW_IMPLICIT, so the keyboard is not forced.
 */
package com.alipay.mobile.group.view.activity;

import android.view.inputmethod.InputMethodManager;

final class ShowInputMethodRunnable implements Runnable {
    final GroupFeedDetailActivity activity;

    ShowInputMethodRunnable(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.activity.commentEdit, 1);
    }
}
