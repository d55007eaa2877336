/*
 * Handles the verify button that FundsCreateCallback shows for status 329. It starts the same app
 * as StartAppClickListener, with no extras, from the contacts micro-app.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class VerifyClickListener implements OnClickListener {
    final FundsCreateCallback callback;

    VerifyClickListener(FundsCreateCallback fundsCreateCallback) {
        this.callback = fundsCreateCallback;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.activity.mApp.getMicroApplicationContext().startApp(this.callback.activity.mApp.getAppId(), "20000038", null);
    }
}
