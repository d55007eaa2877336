package com.alipay.android.phone.mobilecommon.multimedia.video.data;

import android.graphics.Bitmap;

/**
 * The answer to an APVideoThumbnailReq: the frame, or null when it could not be read.
 */
public class APVideoThumbnailRsp {
    public Bitmap bitmap;

    public APVideoThumbnailRsp(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
