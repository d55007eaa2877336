/*
 * Checks a loaded image for a QR code. The stream is decoded to a bitmap and passed to the scan
 * service, and a non-empty result is posted to the main thread as a QrResultRunnable.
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

final class QrDecodeCallback implements StreamCallback {
    final ImageLoadTask task;

    QrDecodeCallback(ImageLoadTask imageLoadTask) {
        this.task = imageLoadTask;
    }

    @Override
    public final void onStream(InputStream paramInputStream, String paramString) {
        try {
            if (paramInputStream != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(paramInputStream);
                ScanService service = (ScanService) NebulaBiz.findServiceByInterface(ScanService.class.getName());
                if (service != null) {
                    // The content-type parameter is reused to hold the decoded text; with no scan
                    // service it is empty, and nothing is posted.
                    paramString = service.syncScanBitmapFromBitmap(bitmap);
                } else {
                    paramString = "";
                }
                H5Log.d("H5LongClickOptionPlugin", "detect QR code result " + paramString);
                if (!TextUtils.isEmpty(paramString)) {
                    H5Utils.runOnMain(new QrResultRunnable(this, paramString));
                    return;
                }
                return;
            }
        } catch (Throwable th) {
            H5Log.e("H5LongClickOptionPlugin", th);
            return;
        }
    }
}
