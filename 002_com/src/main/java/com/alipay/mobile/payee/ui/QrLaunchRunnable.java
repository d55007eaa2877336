/*
 * Draws the QR code into the activity's image view, from qrCodeUrl when that is set and otherwise
 * through the mode-based builder. On the first run only, it ends and commits the launch phase of
 * the performance link record.
 */
package com.alipay.mobile.payee.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

final class QrLaunchRunnable implements Runnable {
    final PayeeQRActivity activity;
    final Bitmap bitmap;

    QrLaunchRunnable(PayeeQRActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public final void run() {
        if (!TextUtils.isEmpty(activity.qrCodeUrl)) {
            activity.createQrCode(bitmap, activity.qrCodeUrl, activity.qrCodeImage);
        } else {
            activity.createQrCodeForMode(bitmap, true, activity.qrCodeImage);
        }
        // hasLoaded makes the record end and commit only once, even if the code is drawn again.
        if (!activity.hasLoaded) {
            activity.hasLoaded = true;
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAYEE", "PHASE_PAYEE_LAUNCH");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAYEE");
        }
    }
}
