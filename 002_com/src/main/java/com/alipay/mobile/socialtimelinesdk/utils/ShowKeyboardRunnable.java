/*
 * Focuses an edit text, then asks the input method manager to show the soft keyboard for it;
 * wrapping this in a Runnable lets it be posted to run later.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.commonui.widget.APEditText;

final class ShowKeyboardRunnable implements Runnable {
    final APEditText editText;
    final Context context;
    final int flags;

    ShowKeyboardRunnable(APEditText editText2, Context context2) {
        editText = editText2;
        context = context2;
        flags = 1;
    }

    public final void run() {
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(editText, flags);
    }
}
