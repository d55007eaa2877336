package com.alipay.mobile.group.view.activity;

import android.view.inputmethod.InputMethodManager;

final class ShowFeedInputRunnable implements Runnable {
    final GroupFeedDetailActivity activity;

    ShowFeedInputRunnable(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The keyboard is requested for the comment box without being forced.
     */
    public final void run() {
        ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.activity.commentEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
