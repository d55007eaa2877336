/*
 * Click handler that hides the soft keyboard for the given EditText, cancels the dialog and then
 * runs the callback if one was given.
 */
package com.alipay.mobile.group.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

public final class ClearAndCancelListener implements OnClickListener {
    final Context context;
    final EditText editText;
    final Dialog dialog;
    final Runnable callback;

    public ClearAndCancelListener(Context context, EditText editText, Dialog dialog,
            Runnable callback) {
        this.context = context;
        this.editText = editText;
        this.dialog = dialog;
        this.callback = callback;
    }

    public final void onClick(View arg0) {
        KeyBoardUtil2.hideKeyBoard(this.context, this.editText);
        this.dialog.cancel();
        // The callback is optional and runs only after cancel() has been called on the dialog.
        if (this.callback!= null)
        	this.callback.run();
    }
}
