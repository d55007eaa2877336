/*
 * Keyboard observer for the pay form. Whenever the keyboard is reported visible, it smoothly
 * scrolls the scroll view to a y offset equal to its own height. Hiding the keyboard does nothing.
 */
package com.alipay.mobile.payee.ui;

import android.app.Activity;

import com.alipay.mobile.payee.util.KeyboardObserver;

final class PayFormKeyboardObserver extends KeyboardObserver {
    final PayeeQRPayFormActivity activity;

    PayFormKeyboardObserver(PayeeQRPayFormActivity payeeQRPayFormActivity, Activity activity) {
        super(activity);
        this.activity = payeeQRPayFormActivity;
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean z) {
        if (z) {
            this.activity.scrollView.smoothScrollTo(0, this.activity.scrollView.getHeight());
        }
    }
}
