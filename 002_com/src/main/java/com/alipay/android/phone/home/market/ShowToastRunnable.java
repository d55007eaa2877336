/*
 * Shows the given text as a toast on the add-to-home activity through AUToast.showToastWithSuper,
 * wrapped as a Runnable so callers can post it.
 */
package com.alipay.android.phone.home.market;

import com.alipay.mobile.antui.basic.AUToast;

final class ShowToastRunnable implements Runnable {
    final AddAppToHomeActivity activity;
    final String text;

    ShowToastRunnable(AddAppToHomeActivity addAppToHomeActivity, String str) {
        this.activity = addAppToHomeActivity;
        this.text = str;
    }

    public final void run() {
        AUToast.showToastWithSuper(this.activity, 0, this.text, 0);
    }
}
