/*
 * Captures the gift picture dialog's root view as a bitmap, writes it to a file through
 * CameraImageSaveHelper under the ar_share name, and asks ArShareManager to scan that file as a
 * photo. The resulting File is kept in the manager's savedPictureFile, which WeixinShareListener
 * reads when sharing.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;

import java.io.IOException;

final class PictureSaveTask implements Runnable {
    final View picView;
    final GiftPictureShowListener showListener;

    PictureSaveTask(GiftPictureShowListener showListener, View view) {
        this.showListener = showListener;
        this.picView = view;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The drawing cache is switched on only around the capture and turned off again right
        // after copying it.
        this.picView.setDrawingCacheEnabled(true);
        Bitmap target = Bitmap.createBitmap(this.picView.getDrawingCache());
        this.picView.setDrawingCacheEnabled(false);
        // Cleared first so that a failed save leaves savedPictureFile null rather than pointing at
        // an earlier file.
        this.showListener.manager.savedPictureFile = null;
        try {
            this.showListener.manager.savedPictureFile = CameraImageSaveHelper.saveFile(target, "ar_share");
            ArShareManager.scanPhoto(Uri.fromFile(this.showListener.manager.savedPictureFile));
        } catch (IOException e) {
            LogCatLog.e("ArShareManager", e.getMessage());
        }
    }
}
