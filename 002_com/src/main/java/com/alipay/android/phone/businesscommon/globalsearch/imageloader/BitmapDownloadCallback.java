/*
 * Adapts multimedia image-download events to a BitmapCallback. On success the response bytes are
 * decoded into a Bitmap, and on error a null bitmap is used; either result is delivered on the UI
 * thread through a BitmapDeliveryTask. Progress events are ignored, and nothing is posted when no
 * callback was given.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

public final class BitmapDownloadCallback  implements APImageDownLoadCallback
{
    final ImageLoader2 loader;
    final BitmapCallback callback;

    public BitmapDownloadCallback(ImageLoader2 imageLoader2, BitmapCallback callback) {
        this.loader = imageLoader2;
        this.callback = callback;
    }

    public final void onProcess(String s, int i)
    {
    }

    public final void onSucc(APImageDownloadRsp response)
    {
        if(callback != null)
        {
            Bitmap bitmap = null;
            if(response.imageData != null)
                bitmap = BitmapFactory.decodeByteArray(response.imageData, 0, response.imageData.length);
            ThreadHandler.getInstance().addUiTask(new BitmapDeliveryTask(this, bitmap));
        }
    }

    public final void onError(APImageDownloadRsp apimagedownloadrsp, Exception ex)
    {
        if(callback != null)
            ThreadHandler.getInstance().addUiTask(new BitmapDeliveryTask(this, (Bitmap) null));
    }
}
