/*
 * Runs QR code detection on the cached copy of an image. If a non-empty text is found, it posts a
 * QrCodeResultRunnable with the text, type and name to the activity's UI thread.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.text.TextUtils;

import com.alipay.mobile.beehive.photo.wrapper.ImageHelper;

import java.util.Map;

final class QrCodeDetectRunnable implements Runnable {
    final PhotoBrowseView browseView;
    final String path;

    QrCodeDetectRunnable(PhotoBrowseView browseView, String path) {
        this.browseView = browseView;
        this.path = path;
    }

    public final void run() {
        String cachePath = ImageHelper.getCachePath(this.path);
        // Detection is skipped when the image has no cache path or the browse view has no
        // activity.
        if (!TextUtils.isEmpty(cachePath) && this.browseView.activity != null) {
            Map<String, String> imageCodeResult = ImageHelper.detectVirantQRCode(cachePath);
            // The activity is checked again after detection, because runOnUiThread needs it and
            // the field can change while detection runs.
            if (this.browseView.activity != null && imageCodeResult != null && !imageCodeResult.isEmpty()) {
                String text = imageCodeResult.get("text");
                String type = imageCodeResult.get("type");
                String friendName = imageCodeResult.get("name");
                if (!TextUtils.isEmpty(text)) {
                    this.browseView.activity.runOnUiThread(new QrCodeResultRunnable(this, text, type, friendName));
                }
            }
        }
    }
}
