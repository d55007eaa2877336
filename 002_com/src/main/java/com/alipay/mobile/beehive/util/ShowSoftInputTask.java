/*
 * Focuses a view, then asks the system input-method service to show the soft keyboard for it with
 * the given flags.
 */
package com.alipay.mobile.beehive.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowSoftInputTask implements Runnable {
    final View view;
    final Context context;
    final int flags;

    ShowSoftInputTask(View view, Context context, int flags) {
        this.view = view;
        this.context = context;
        this.flags = flags;
    }

    @Override
    public final void run() {
        // Focus comes first because the keyboard is shown for the focused view.
        view.requestFocus();
        final InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
        imm.showSoftInput(view, flags);
    }
}
