/*
 * Key listener for a dialog: on Back it dismisses the dialog and then runs the callback.
 */
package com.alipay.mobile.group.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    private final Dialog dialog;
    private final Runnable callback;

    public DialogBackKeyListener(Dialog dialog, Runnable callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dialog.dismiss();
            callback.run();
        }
        // Returns true for every key, not only Back, so the dialog consumes all keys. The callback
        // must be non-null because Back runs it without a check.
        return true;
    }
}
