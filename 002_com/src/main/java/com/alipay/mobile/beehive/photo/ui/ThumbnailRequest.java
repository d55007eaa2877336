/*
 * Binds a thumbnail request to one image view. Construction clears the view and tags it with the
 * request, and ThumbnailBitmapRunnable checks that tag before showing the result.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailReq;

final class ThumbnailRequest extends APVideoThumbnailReq {
    ImageView imageView;
    final VideoPreviewEditActivity activity;

    public ThumbnailRequest(VideoPreviewEditActivity activity, ImageView img) {
        this.activity = activity;
        imageView = img;
        imageView.setImageBitmap(null);
        imageView.setTag(this);
    }
}
