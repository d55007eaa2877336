/*
 * Decodes a loaded image and runs the bitmap through the scan service to look for a QR code. A
 * non-empty result is posted to the main thread as a QrResultTask, which feeds it into the
 * plugin's pending list refresh. When the scan service is missing or nothing is detected, the
 * result is empty and nothing is posted.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.InputStream;

final class ImageDecodeCallback implements StreamCallback {
    final LoadImageTask task;

    ImageDecodeCallback(LoadImageTask task) {
        this.task = task;
    }

    @Override
    public final void onStream(InputStream inputStream, String str) {
        if (inputStream != null) {
            try {
                // decodeStream returns null for unreadable data; that null is still passed to the
                // scan service, and anything it throws is caught below.
                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                String syncScanBitmapFromBitmap;
                ScanService scanService = (ScanService) NebulaBiz.findServiceByInterface(ScanService.class.getName());
                if (scanService != null) {
                    syncScanBitmapFromBitmap = scanService.syncScanBitmapFromBitmap(decodeStream);
                } else {
                    syncScanBitmapFromBitmap = "";
                }
                StringBuilder stringBuilder = new StringBuilder("detect QR code result ");
                stringBuilder.append(syncScanBitmapFromBitmap);
                H5Log.d("H5LongClickOptionPlugin", stringBuilder.toString());
                if (!TextUtils.isEmpty(syncScanBitmapFromBitmap)) {
                    H5Utils.runOnMain(new QrResultTask(this, syncScanBitmapFromBitmap));
                }
            } catch (Throwable th) {
                // Any decode or scan failure, including OutOfMemoryError, is only logged, and no
                // QR option appears.
                H5Log.e("H5LongClickOptionPlugin", th);
            }
        }
    }
}
