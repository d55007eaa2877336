/*
 * Applies a finished video thumbnail to its image view on the UI thread. The view's tag is
 * compared by identity with the request. If a newer ThumbnailRequest has since tagged the view,
 * the old bitmap is discarded.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.graphics.Bitmap;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailRsp;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;

final class ThumbnailBitmapRunnable implements Runnable {
    final ThumbnailListener listener;
    final APVideoThumbnailReq    request;
    final APVideoThumbnailRsp    response;

    ThumbnailBitmapRunnable(ThumbnailListener listener, APVideoThumbnailReq req, APVideoThumbnailRsp res) {
        this.listener = listener;
        this.request = req;
        this.response = res;
    }

    @Override
    public void run() {
        // Requests of other types carry no target view, so they are ignored.
        if (request instanceof ThumbnailRequest) {
            ThumbnailRequest r = (ThumbnailRequest) request;
            Bitmap bitmap = response.bitmap;
            // only apply the bitmap if the view still belongs to this request
            if ((r.imageView.getTag() == r)) {
                r.imageView.setImageBitmap(bitmap);
            } else {
                PhotoLogger.d("VideoPreviewEditActivity", "Target changed.");
            }
        }
    }

}
