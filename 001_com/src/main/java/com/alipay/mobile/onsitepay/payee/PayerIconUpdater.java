/*
 * Carries a loaded bitmap and its source path into a task that, when run, makes the bitmap the
 * payer icon of the holder's head view.
 */
package com.alipay.mobile.onsitepay.payee;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PayerIconUpdater implements Runnable {
    final Bitmap icon;
    final PayeeHeadHolder headHolder;
    final String path;

    PayerIconUpdater(PayeeHeadHolder headHolder, Bitmap headIcon, String headIconPath) {
        this.headHolder = headHolder;
        this.icon = headIcon;
        this.path = headIconPath;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // A null bitmap is skipped entirely, which leaves the current icon and originalHeadIcon
        // unchanged and writes no log line.
        if (this.icon != null) {
            LoggerFactory.getTraceLogger().debug(FacePayeeHead.TAG, "path=" + this.path);
            // The bitmap is stored in originalHeadIcon first and then read back from that field
            // for setPayerIcon, so afterwards both refer to the same object.
            this.headHolder.headView.originalHeadIcon = this.icon;
            this.headHolder.headView.setPayerIcon(this.headHolder.headView.originalHeadIcon);
        }
    }
}
