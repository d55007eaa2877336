/*
 * Dialog click listener that, whichever button is pressed, calls startApp on the micro application
 * context of the activity's mApp. It passes mApp's own id, 20000038 and a null third argument, and
 * an AppLoadException is only logged as an error.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.AppLoadException;

final class StartAppDialogClickListener implements DialogInterface.OnClickListener {

    final FundTransferInActivity activity;

    StartAppDialogClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.mApp.getMicroApplicationContext().startApp(activity.mApp.getAppId(), "20000038", null);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("fund-transfer-in", e.getMessage());
        }
    }
}
