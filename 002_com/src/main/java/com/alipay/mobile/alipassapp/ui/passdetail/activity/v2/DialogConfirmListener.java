/*
 * Dialog button listener that passes three strings captured when the dialog was built on to the
 * activity's confirmUse.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DialogConfirmListener implements OnClickListener {
    final String title;
    final String message;
    final String extra;
    final PassDetailActivity activity;
    
    DialogConfirmListener(PassDetailActivity pda, String str, String str2, String str3) {
        this.activity = pda;
        this.title = str;
        this.message = str2;
        this.extra = str3;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // Runs for whatever button this listener is attached to, because the button index is not
        // checked.
        this.activity.confirmUse(this.title, this.message, this.extra);
    }
}
