/*
 * Cancel handler for the clear-all-messages dialog of the session page menu. Its onClick is empty,
 * so cancelling takes no action.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;

final class TaClearCancelListener implements DialogInterface.OnClickListener {
    final TaMenuItemClickListener parent;

    TaClearCancelListener(TaMenuItemClickListener taMenuItemClickListener) {
        this.parent = taMenuItemClickListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
