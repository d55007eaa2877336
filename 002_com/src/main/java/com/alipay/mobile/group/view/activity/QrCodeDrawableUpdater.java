/*
 * Shows a loaded QR code drawable on the displayer's activity. When the displayer's loadId is
 * positive, it also fills the expiry text with that value formatted as a date.
 */
package com.alipay.mobile.group.view.activity;

import android.graphics.drawable.Drawable;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.GroupStringIds;

final class QrCodeDrawableUpdater implements Runnable {
    final GroupQrCodeDisplayer displayer;
    final Drawable drawable;

    QrCodeDrawableUpdater(final GroupQrCodeDisplayer groupQrCodeDisplayer, final Drawable drawable) {
        this.displayer = groupQrCodeDisplayer;
        this.drawable = drawable;
    }

    public final void run() {
        // The image is set first and outside the try, so a formatting error below never prevents
        // it from showing.
        displayer.activity.qrCodeImage.setImageDrawable(drawable);
        try {
            // A loadId of zero or less leaves the expiry text unchanged; otherwise
            // GroupQrCodeActivity.formatDate produces the value inserted into the
            // expired_date_info_fmt pattern.
            if (displayer.loadId > 0) {
                displayer.activity.expireDateText.setText(String.format(displayer.activity.getString(GroupStringIds.expired_date_info_fmt),
                        GroupQrCodeActivity.formatDate(displayer.activity, displayer.loadId)));
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupQrCodeActivity", e);
        }
    }
}
