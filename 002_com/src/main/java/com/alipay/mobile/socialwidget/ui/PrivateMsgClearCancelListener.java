/*
 * Cancel handler for the clear-all-private-messages dialog. Its onClick is empty, so cancelling
 * takes no action here.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;

final class PrivateMsgClearCancelListener implements DialogInterface.OnClickListener {
    final PrivateMsgItemClickListener parent;

    PrivateMsgClearCancelListener(PrivateMsgItemClickListener privateMsgItemClickListener) {
        this.parent = privateMsgItemClickListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
