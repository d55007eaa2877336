/*
 * Receives the result of a capture session and writes it into the fragment's publish parameters as
 * either a photo list or a video. It then rebuilds the media view. A cancelled capture, a missing
 * result or an empty path is only logged, and the parameters are left unchanged.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialtimelinesdk.utils.PubParamsHelper;

final class CaptureResultListener implements CaptureListener {
    final TPPublishmentFragment fragment;

    CaptureResultListener(TPPublishmentFragment tPPublishmentFragment) {
        this.fragment = tPPublishmentFragment;
    }

    public final void onAction(boolean isCancel, MediaInfo mediaInfo) {
        // Cancel is checked before the media info, so a cancelled session with a null result is
        // still logged as a cancel.
        if (isCancel) {
            SocialLogger.info("tm", "取消拍摄");
        } else if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.path)) {
            SocialLogger.info("tm", "拍摄的资源异常");
        } else {
            // The video service is looked up once and kept on the fragment, so later captures
            // reuse it.
            if (this.fragment.videoService == null) {
                this.fragment.videoService = (MultimediaVideoService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaVideoService.class.getName());
            }
            // If the service still cannot be found, the method returns before touching pubParams,
            // so the previous media stays in place.
            if (this.fragment.videoService == null) {
                SocialLogger.info("tm", "VideoService获取异常");
                return;
            }
            // A mediaType of 0 is built as a photo list. Any other value is treated as a shot
            // video whose thumbnail path comes from the video service.
            if (mediaInfo.mediaType == 0) {
                this.fragment.pubParams.picList = PubParamsHelper.buildPhotoInfos(mediaInfo);
            } else {
                // The photo list is cleared so that the params hold only the new video.
                this.fragment.pubParams.picList = null;
                String thumb = this.fragment.videoService.getThumbPathById(mediaInfo.path);
                this.fragment.pubParams.videoObject = PubParamsHelper.buildShootVideo(mediaInfo, thumb);
            }
            // The media view is rebuilt only after one of the two branches has updated pubParams.
            this.fragment.initMediaView(false);
        }
    }
}
