/*
 * Dialog button handler that finishes the micro application it was given, through the
 * MicroApplicationContext.
 */
package com.alipay.mobile.fund.util;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;

final class FinishAppClickListener implements DialogInterface.OnClickListener {
    final MicroApplicationContext context;
    final MicroApplication application;

    FinishAppClickListener(MicroApplicationContext context, MicroApplication application) {
        this.context = context;
        this.application = application;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor the pressed button is checked, so any button wired to this
        // listener closes the app, identified by its app id.
        context.finishApp(null, application.getAppId(), null);
    }
}
