/*
 * Starts the identity verification micro-app when the certification dialog's confirm button is
 * pressed, passing "onsitepay" as the bizCode so the app knows where the request came from.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Bundle;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.AppLoadException;

final class RealnameCertifyClickListener implements AUNoticeDialog.OnClickPositiveListener {
    final RealnameAlertShowTask task;

    RealnameCertifyClickListener(RealnameAlertShowTask task2) {
        task = task2;
    }
    public final void onClick() {
        // 去认证
        try {
            Bundle bundle = new Bundle();
            bundle.putString("bizCode", "onsitepay");
            // The two IDs are the target app and the calling app, in that order.
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("20000992", "20000038", bundle);
        } catch (AppLoadException e) {
            // A load failure is logged and swallowed, so the dialog click never throws.
            LoggerFactory.getTraceLogger().error("RealnameCertifyClickListener", "failed to start verification app", e);
        }
    }
}
