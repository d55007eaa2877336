/*
 * Dialog button handler. It logs a cancel event, tries to start another app with a url parameter,
 * then calls cancelGesture and onAlertHandled on the helper's activity. An AppLoadException from
 * the app start is only logged, so the gesture is still cancelled and the alert is still marked
 * handled.
 */
package com.alipay.mobile.security.gesture.ui.shutdown;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    final GestureShutdownHelper helper;

    public CancelClickListener(GestureShutdownHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GestureShutdownHelper.logBehavior("UC-SECURITY-150714-03", "cancelgesture");
        try {
            Bundle param = new Bundle();
            param.putString("url", "https://insurance.example/m/securityview.htm");
            AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000006", "20000067", param);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("GestureShutdownHelper", e.getMessage());
        }
        this.helper.activity.cancelGesture();
        this.helper.activity.onAlertHandled();
    }

}
