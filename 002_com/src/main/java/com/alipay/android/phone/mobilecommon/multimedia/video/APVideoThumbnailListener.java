package com.alipay.android.phone.mobilecommon.multimedia.video;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailRsp;

/**
 * Told the thumbnail read for a request, on the thread that read it.
 */
public interface APVideoThumbnailListener {
    void onGetThumbnail(APVideoThumbnailReq req, APVideoThumbnailRsp rsp);
}
