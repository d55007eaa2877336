/*
 * Screenshot callback that logs the screenshot and posts ScreenshotTipTask to the UI thread, then
 * returns null. The activity's pending flag allows only one tip until a dialog listener clears it.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.payee.util.LegacySpm;
import com.alipay.mobile.payee.util.fp.Function1;

final class ShowScreenshotDialogFunction implements Function1 {
    final PayeeQRActivity activity;

    ShowScreenshotDialogFunction(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object o) {
        if (!this.activity.pending) {
            this.activity.pending = true;
            LegacySpm.logTakeScreenshot();
            this.activity.runOnUiThread(new ScreenshotTipTask(this.activity));
        }
        return null;
    }
}
