/*
 * Runs on the UI thread when the contact picker returns no account. It focuses the account field
 * and shows the soft keyboard on it, with the same 300L and 2 arguments used elsewhere here.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.util.KeyBoardUtil;

final class ActivityNewFocusInputRunnable implements Runnable {
    final ActivityNewContactPickerCallback pickerCallback;

    ActivityNewFocusInputRunnable(ActivityNewContactPickerCallback activityNewContactPickerCallback) {
        this.pickerCallback = activityNewContactPickerCallback;
    }

    public final void run() {
        this.pickerCallback.activity.accountInput.getEtContent().requestFocus();
        KeyBoardUtil.showSoftInput(this.pickerCallback.activity, this.pickerCallback.activity.accountInput.getEtContent(), 300L, 2);
    }
}
