/*
 * Dismisses the dialog whose button was clicked, whichever button it was, and takes no other
 * action.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DismissDialogListener implements OnClickListener {
    final LifeHomeActivity activity;

    DismissDialogListener(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
