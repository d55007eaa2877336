/*
 * Runnable posted to the UI thread that hands one bitmap, which may be null, to the BitmapCallback
 * held by the given BitmapDownloadCallback.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.graphics.Bitmap;

final class BitmapDeliveryTask  implements Runnable
{
    final BitmapDownloadCallback downloadCallback;
    final Bitmap bitmap;

    BitmapDeliveryTask(BitmapDownloadCallback bitmapCallback, Bitmap bitmap1)
    {
        this.downloadCallback = bitmapCallback;
        bitmap = bitmap1;
    }

    public final void run()
    {
        downloadCallback.callback.onBitmapReady(bitmap);
    }
}
