/*
 * Forwards a dialog button click to the activity's static onConfirmClick handler; the dialog and
 * the button index are ignored, so any button wired to it acts the same.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ConfirmClickListener implements OnClickListener {
    final LifeHomeActivity activity;

    ConfirmClickListener(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        LifeHomeActivity.onConfirmClick(this.activity);
    }
}
