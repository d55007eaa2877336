/*
 * Posted to the UI thread by onStart, it colours the status bar translucent black on API 21 and
 * above. It sets FLAG_SECURE on the host window unless OspHelper reports the device in its skip
 * list, and it does nothing without a host activity.
 */
package com.alipay.mobile.onsitepay.payer;

import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.utils.OspHelper;

final class SetSecureFlagRunnable implements Runnable {

    private final BarcodePayerFragmentApp app;

    SetSecureFlagRunnable(BarcodePayerFragmentApp app) {
        this.app = app;
    }

    public final void run() {
        if (app.mHostActivity != null) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                // Alpha 0x28 is 40 of 255, a light black tint; ClearSecureFlagRunnable sets the
                // same colour.
                app.mHostActivity.getWindow().setStatusBarColor(Color.argb(0x28, 0, 0, 0));
            }
            // On a skip-listed device the flag is left unset, so onDestroy's clearFlags has
            // nothing to remove.
            if (!OspHelper.isInSecureSkipList()) {
                app.mHostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                LoggerFactory.getTraceLogger().debug(
                        BarcodePayerFragmentApp.TAG,
                        "is NOT in skip list, set FLAG_SECURE");
            } else {
                LoggerFactory.getTraceLogger().debug(
                        BarcodePayerFragmentApp.TAG,
                        "is in skip list, not set FLAG_SECURE");
            }
            LoggerFactory.getTraceLogger().debug(BarcodePayerFragmentApp.TAG,
                    "set flag at create");
        }
    }
}
