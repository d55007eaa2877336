/*
 * Dialog listener that, on any button, launches app 20000239 from the current app with
 * removeSubcard set to "true", then finishes the current app.
 */
package com.alipay.mobile.fund.util;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;

final class SubcardRemoveListener implements DialogInterface.OnClickListener {
    final MicroApplicationContext context;
    final MicroApplication application;

    SubcardRemoveListener(MicroApplicationContext context, MicroApplication application) {
        this.context = context;
        this.application = application;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bundle startParam = new Bundle();
        // The flag is stored as a string, not a boolean, so a reader of this bundle gets it
        // through getString.
        startParam.putString("removeSubcard", "true");
        // The launch uses the current app id as its source, and only after that is the same app
        // finished.
        context.startApp(this.application.getAppId(),
                "20000239", startParam);
        // terminate current
        context.finishApp(null, this.application.getAppId(), null);
    }
}
