/*
 * Confirm handler for the clear-all-messages dialog. It hands the clearing to the page executor as
 * a task, so no session removal runs inside the dialog callback.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;

final class TaClearConfirmListener implements DialogInterface.OnClickListener {
    final TaMenuItemClickListener parent;

    TaClearConfirmListener(TaMenuItemClickListener taMenuItemClickListener) {
        this.parent = taMenuItemClickListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.parent.page.getExecutor().execute(new TaClearConfirmTask(this));
    }
}
