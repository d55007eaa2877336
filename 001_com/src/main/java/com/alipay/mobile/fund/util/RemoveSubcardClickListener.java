/*
 * Dialog button handler that starts a target app, identified by the fixed id passed to startApp,
 * with removeSubcard set to "true". It then finishes the current micro application.
 */
package com.alipay.mobile.fund.util;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;

final class RemoveSubcardClickListener implements DialogInterface.OnClickListener {
    final MicroApplicationContext context;
    final MicroApplication application;

    RemoveSubcardClickListener(MicroApplicationContext context, MicroApplication application) {
        this.context = context;
        this.application = application;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bundle startParams = new Bundle();
        startParams.putString("removeSubcard", "true");
        // The target app is launched before this one is finished, and the pressed button is
        // ignored.
        context.startApp(application.getAppId(), "20000239", startParams);
        context.finishApp(null, application.getAppId(), null);
    }
}
