/*
 * Posted to the UI thread by onDestroy, it sets the same translucent black status bar colour as
 * SetSecureFlagRunnable on API 21 and above. It then removes FLAG_SECURE from the host window, and
 * does nothing when there is no host activity.
 */
package com.alipay.mobile.onsitepay.payer;

import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ClearSecureFlagRunnable implements Runnable {

    private final BarcodePayerFragmentApp app;

    ClearSecureFlagRunnable(BarcodePayerFragmentApp app) {
        this.app = app;
    }

    public final void run() {
        if (app.mHostActivity != null) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                app.mHostActivity.getWindow().setStatusBarColor(Color.argb(0x28, 0, 0, 0));
            }
            app.mHostActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            LoggerFactory.getTraceLogger().debug(BarcodePayerFragmentApp.TAG,
                    "clear flag at destroy");
        }
    }
}
