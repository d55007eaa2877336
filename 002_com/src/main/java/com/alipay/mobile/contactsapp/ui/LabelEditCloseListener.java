/*
 * Dialog button listener that finishes LabelEditActivity on click, whatever dialog and button
 * index triggered it.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class LabelEditCloseListener implements OnClickListener {
    final LabelEditActivity activity;

    LabelEditCloseListener(LabelEditActivity labeleditactivity) {
        activity = labeleditactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.finish();
    }
}
