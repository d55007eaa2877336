/*
 * Saves a bitmap as a JPEG in the AR resource root directory when run, usually on its own thread.
 * An image tagged with camera orientation 270 is first turned 180 degrees.
 */
package com.alipay.mobile.scan.arplatform.app.util;

import android.graphics.Bitmap;

import com.alipay.mobile.scan.arplatform.util.ARResourceCenter;
import com.alipay.mobile.scan.arplatform.util.FileUtil;

import java.io.File;

final class SaveBitmapTask implements Runnable {
    final Bitmap bitmap;
    final int orientation;
    final String fileName;

    SaveBitmapTask(Bitmap bitmap, int orientation, String fileName) {
        this.bitmap = bitmap;
        this.orientation = orientation;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        Bitmap originBitmap = bitmap;
        if (orientation == 270) {
            originBitmap = UiUtils.rotateImg(bitmap, 180);
        }
        String root = ARResourceCenter.getInstance().getRootDirPath();
        // The name is appended to the root with the platform separator, so "a.jpg" becomes
        // root/a.jpg.
        FileUtil.saveBitmap(originBitmap, Bitmap.CompressFormat.JPEG, root + File.separator + fileName);
    }
}
