/*
 * When run with a live host activity, tints the status bar translucent black on API 21 and later.
 * It then adds FLAG_SECURE to the window unless PayChannelUtils.isInSecureSkipList returns true,
 * and logs which branch was taken.
 */
package com.alipay.mobile.onsitepay.payer;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

final class FlagSecureOnCreateRunnable implements Runnable {
    final BarcodePayerFragmentApp app;

    FlagSecureOnCreateRunnable(BarcodePayerFragmentApp barcodePayerFragmentApp) {
        this.app = barcodePayerFragmentApp;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The host activity may be gone by the time this runs; returning early avoids touching a
        // null activity's window.
        if (this.app.mHostActivity == null) {
            return;
        }
        // setStatusBarColor exists only from API 21, so older versions skip the tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.app.mHostActivity.getWindow();
            int statusBarAlpha = 40;
            // Alpha 40 out of 255 with zero RGB gives black at about 16% opacity.
            int statusBarColor = Color.argb(statusBarAlpha, 0, 0, 0);
            window.setStatusBarColor(statusBarColor);
        }
        boolean isInFilterFlagSecureSkipList = PayChannelUtils.isInSecureSkipList();
        if (!isInFilterFlagSecureSkipList) {
            // With FLAG_SECURE the system treats the window content as secure, blocking
            // screenshots and display on non-secure screens.
            this.app.mHostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            LoggerFactory.getTraceLogger().debug("BarcodePayerFragmentApp", "is NOT in skip list, set FLAG_SECURE");
        } else {
            LoggerFactory.getTraceLogger().debug("BarcodePayerFragmentApp", "is in skip list, not set FLAG_SECURE");
        }

        LoggerFactory.getTraceLogger().debug("BarcodePayerFragmentApp", "set flag at create");
    }
}
