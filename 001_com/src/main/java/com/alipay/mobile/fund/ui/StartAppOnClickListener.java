/*
 * Dialog click listener that asks the micro-application context to start a target app, with the
 * activity's own app id as the source; an AppLoadException is only logged.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.AppLoadException;

final class StartAppOnClickListener implements OnClickListener {
    final FundTransferInActivity activity;

    StartAppOnClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        try {
            // The dialog and button id are not read, so any button wired to this listener starts
            // the same app, with null as the extra parameters.
            this.activity.mApp.getMicroApplicationContext().startApp(this.activity.mApp.getAppId(), "20000038", null);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("fund-transfer-in", e.getMessage());
        }
    }
}
