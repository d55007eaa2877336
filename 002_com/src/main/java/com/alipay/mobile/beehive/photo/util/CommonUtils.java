package com.alipay.mobile.beehive.photo.util;

import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

/**
 * Helpers of the photo pages: a captured media as a PhotoInfo, and a service looked up once.
 */
public class CommonUtils {

    /**
     * The picture or video the capture screen took, as a photo of the list: its file, size, kind,
     * length and where it was taken.
     */
    public static PhotoInfo covertMediaInfo2PhotoInfo(MediaInfo mediaInfo) {
        PhotoInfo photoInfo = new PhotoInfo(mediaInfo.path);
        photoInfo.setPhotoWidth(mediaInfo.widthPx);
        photoInfo.setPhotoHeight(mediaInfo.heightPx);
        boolean video = mediaInfo.mediaType == MediaInfo.MEDIA_TYPE_VIDEO;
        photoInfo.setMediaType(video ? PhotoInfo.MEDIA_TYPE_VIDEO : PhotoInfo.MEDIA_TYPE_PHOTO);
        if (video) {
            photoInfo.setVideoDuration(mediaInfo.durationMs);
        }
        if (mediaInfo.location != null) {
            photoInfo.setLatitude(mediaInfo.location.getLatitude());
            photoInfo.setLongitude(mediaInfo.location.getLongitude());
        }
        return photoInfo;
    }

    /**
     * The service held, or, when none is held yet, the one the framework has for the class.
     */
    public static <T> T serviceHolder(Class<T> clazz, T held) {
        if (held != null) {
            return held;
        }
        return MicroServiceUtil.getMicroService(clazz);
    }
}
