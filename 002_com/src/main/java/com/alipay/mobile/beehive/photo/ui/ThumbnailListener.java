/*
 * Receives thumbnail results from the video service and, unless the activity is finishing, posts a
 * ThumbnailBitmapRunnable to the UI thread to set the bitmap. This way no view work happens for a
 * screen that is closing.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoThumbnailListener;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailRsp;

/**
 * Thumbnail listener.
 */
final class ThumbnailListener implements APVideoThumbnailListener {
    final VideoPreviewEditActivity activity;

    ThumbnailListener(VideoPreviewEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetThumbnail(final APVideoThumbnailReq req, final APVideoThumbnailRsp rsp) {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new ThumbnailBitmapRunnable(this, req, rsp));
        }
    }
}
