/*
 * Runs on the UI thread with a decoded bitmap. It sets the drawable on the layer's image view,
 * records the bitmap's pixel size as the layer's content size, and asks the layer to show. A
 * successful show is logged and reported as AdShow; a refused show is logged as already shown.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.graphics.drawable.BitmapDrawable;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdReporter;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class ImageShowRunnable implements Runnable {
    final BitmapLoadCallback owner;
    final BitmapDrawable drawable;

    ImageShowRunnable(BitmapLoadCallback bitmapLoadCallback, BitmapDrawable bitmapDrawable) {
        this.owner = bitmapLoadCallback;
        this.drawable = bitmapDrawable;
    }

    public final void run() {
        try {
            this.owner.layer.imageView.setImageDrawable(this.drawable);
            // If the activity is gone or finishing, the context is cleared, so a later
            // BitmapLoadCallback stops early.
            if (this.owner.layer.ctx != null && !this.owner.layer.ctx.isFinishing()) {
                // contentRealSize is filled in before show() is called, so the new size is in
                // place when show() runs.
                this.owner.layer.contentRealSize = new ContentSize();
                this.owner.layer.contentRealSize.width = this.drawable.getBitmap().getWidth();
                this.owner.layer.contentRealSize.height = this.drawable.getBitmap().getHeight();
                if (this.owner.layer.show()) {
                    AdLog.logDebug(new StringBuilder("layer show!objectid:").append(this.owner.layer.spaceObjectInfo.objectId).toString());
                    AdReporter.getInstance().reportBehaviorWithoutInfo("AdShow", this.owner.layer.spaceInfo.spaceCode, this.owner.layer.spaceObjectInfo.objectId);
                    return;
                }
                AdLog.logWarn(new StringBuilder("layer had show ").append(this.owner.layer.spaceInfo.spaceCode).toString());
                return;
            }
            AdLog.logDebug("layer show failed,activity finished");
            this.owner.layer.ctx = null;
        } catch (Exception e) {
            // Any exception, such as from a recycled bitmap, is logged here and not rethrown on
            // the UI thread.
            AdLog.logError("layer show error ", e);
        }
    }
}
