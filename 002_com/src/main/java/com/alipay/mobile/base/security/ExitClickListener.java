/*
 * Exits the app through the framework context when clicked. If that throws, it finishes the stored
 * activity and ends the process with status -1.
 */
package com.alipay.mobile.base.security;

import android.app.Activity;
import android.content.DialogInterface;

import com.alipay.mobile.framework.AlipayApplication;

final class ExitClickListener
        implements DialogInterface.OnClickListener {

    final CI checker;
    final Activity activity;

    ExitClickListener(CI checker,
                      Activity activity) {
        this.checker = checker;
        this.activity = activity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().exit();
        } catch (Throwable ex) {
            // This fallback needs activity to be non-null.
            activity.finish();
            System.exit(-1);
        }
    }

}
