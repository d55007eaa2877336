/*
 * Confirm handler for the delete-label alert. It reaches the activity through the parent click
 * listener, shows a progress dialog with no message, then calls deleteLabel.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class LabelDeleteConfirmListener implements OnClickListener {
    final LabelDeleteClickListener parent;

    LabelDeleteConfirmListener(LabelDeleteClickListener labeldeleteclicklistener) {
        parent = labeldeleteclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        parent.activity.showProgressDialog(null);
        parent.activity.deleteLabel();
    }
}
