package com.alipay.android.app.assist;

import android.view.View;

/**
 * Shows again, on the UI thread, the keyboard layout that an earlier attach left in
 * FlybirdKeyboard.cachedLayout.
 */
final class ShowCachedKeyboardRunnable implements Runnable {
    final FlybirdKeyboard keyboard;

    ShowCachedKeyboardRunnable(FlybirdKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final void run() {
        if (FlybirdKeyboard.cachedLayout != null) {
            FlybirdKeyboard.cachedLayout.setVisibility(View.VISIBLE);
        }
    }
}
