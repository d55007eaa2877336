package com.alipay.android.app.assist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.alipay.android.app.ui.quickpay.keyboard.MiniKeyboard;

/**
 * Puts, on the UI thread, a keyboard view with the qwerty keyboard into the page's keyboard
 * container, hides the system keyboard of the page and keeps the container as
 * FlybirdKeyboard.cachedLayout. With no input field found there are no keyboards, and nothing is
 * attached.
 */
final class AttachKeyboardRunnable implements Runnable {
    final FlybirdKeyboard keyboard;

    final LinearLayout container;

    final ViewGroup content;

    AttachKeyboardRunnable(FlybirdKeyboard keyboard, LinearLayout container, ViewGroup content) {
        this.keyboard = keyboard;
        this.container = container;
        this.content = content;
    }

    public final void run() {
        if (keyboard.qwertyKeyboard == null) {
            return;
        }
        MiniKeyboard view = new MiniKeyboard(keyboard.activity, null);
        view.setKeyboard(keyboard.qwertyKeyboard);
        view.setOnKeyboardActionListener(new FlybirdKeyboardActionListener(keyboard));
        keyboard.miniKeyboardView = view;

        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        FlybirdKeyboard.cachedLayout = container;

        InputMethodManager imm = (InputMethodManager) keyboard.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
        }
    }
}
