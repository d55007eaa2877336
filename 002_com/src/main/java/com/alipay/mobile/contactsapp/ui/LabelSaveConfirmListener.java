/*
 * Confirm handler for the save alert. It shows a progress dialog with no message, then either
 * creates the label with the name captured at construction or updates the existing one.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class LabelSaveConfirmListener implements OnClickListener {
    final LabelEditActivity activity;
    final String label;

    LabelSaveConfirmListener(LabelEditActivity labeleditactivity, String s) {
        activity = labeleditactivity;
        label = s;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        LabelEditActivity labeleditactivity = activity;
        String s = null;
        labeleditactivity.showProgressDialog(s);
        // isNewLabel picks the call. updateLabel takes no name, so label is used only when a new
        // label is created.
        if (activity.isNewLabel) {
            activity.saveNewLabel(label);
        } else {
            activity.updateLabel();
        }
    }
}
